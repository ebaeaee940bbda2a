/*
 * Hands out the record DAO by taking the application context on each call and asking
 * AiDrawDatabase's companion for the database instance.
 */
package app.db;

import app.common.AppContextHolder;

import app.db.dao.RecordDao;
import app.util.Strings;

import android.content.Context;

import com.db.AiDrawDatabase;

/**
 * 数据库 DAO 的单例访问入口。
 */
public final class DatabaseHolder {

    static {
        Strings.decode("");
    }

    /**
     * Created when the class loads; getDao keeps no state between calls.
     */
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();


    /**
     * 通过 {@link AppContextHolder} 提供的上下文获取
     * {@link AiDrawDatabase} 实例，并返回其 DAO。
     */
    public final RecordDao getDao() {
        Context context = AppContextHolder.getAppContext();
        AiDrawDatabase database = AiDrawDatabase.Companion.getInstance(context);
        return database.dao();
    }
}
