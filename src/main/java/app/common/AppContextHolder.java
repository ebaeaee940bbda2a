/*
 * Keeps one process-wide Context and an optional result callback in static fields. initContext
 * stores a context only the first time it gets a non-null one, preferring its application context,
 * and the getters just read the fields back, returning null until they are set.
 */
package app.common;

import app.util.Strings;

import android.content.Context;
import android.os.Bundle;

public class AppContextHolder {

    public static Context appContext = null;
    public static ResultCallback resultCallback = null;

    static {
        Strings.resolve("");
    }

    public interface ResultCallback {
        void onResult(int code, Bundle bundle);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static ResultCallback getResultCallback() {
        return resultCallback;
    }

    public static void setResultCallback(ResultCallback callback) {
        resultCallback = callback;
    }

    /**
     * 初始化上下文，传入Activity或ApplicationContext均可。
     */
    public static void initContext(Context context) {
        // The first successful call wins: later calls return here, so a later Activity cannot
        // replace the stored context.
        if (appContext != null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Falls back to the given context itself when it reports no application context.
        if (context.getApplicationContext() == null) {
            appContext = context;
        } else {
            appContext = context.getApplicationContext();
        }
    }
}
