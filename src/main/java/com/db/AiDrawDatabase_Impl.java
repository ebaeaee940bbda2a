/*
 * Backs a Room database of three tables: an AI draw record table, a selected picture history table
 * and a wallpaper table. createOpenHelper wires a RoomOpenHelper delegate into the platform SQLite
 * helper; that delegate creates, drops, validates and opens the schema at version 4, and relays
 * each event to the callbacks registered on the database. clearAllTables, the invalidation tracker
 * and the DAO accessor all work on those same three table names, so a table added to the schema
 * must be added to every one of them. The single RecordDao is built lazily and shared across
 * threads.
 */
package com.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.DaoMarker;
import app.db.dao.EmptyDao;
import app.db.dao.EntityDao;
import app.db.dao.MutableDao;
import app.db.dao.RecordDao;
import app.db.dao.RecordDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AiDrawDatabase_Impl extends AiDrawDatabase {
    /**
     * Holds the one RecordDao instance once dao() has built it; volatile so a thread that sees it
     * non-null also sees a fully constructed object.
     */
    public volatile RecordDao _recordDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version is 4, and the first string after the delegate is the identity
        // hash that createAllTables writes into room_master_table; on open, RoomOpenHelper
        // compares the stored hash with it to decide whether the file matches this schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The open database is stored and the invalidation tracker is initialised before
                // the user callbacks run, so any query a callback makes goes through an already
                // tracked database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Runs before any migration step, clearing FTS sync triggers so they do not fire
                // while tables are being rewritten.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // IF EXISTS lets this run on a partly created file without failing; all three
                // tables go, so every row is lost in a destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `user_ai_draw_record`");
                _db.execSQL("DROP TABLE IF EXISTS `user_ai_selected_picture_history_record`");
                _db.execSQL("DROP TABLE IF EXISTS `wallpaper_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks hear about the destructive migration only after the drops, so
                        // they see an empty schema.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes each statement harmless on a file where the table already
                // exists; the column list here must stay identical to the one onValidateSchema
                // expects, or the next open fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_ai_draw_record` (`AUTO_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AI_CREATE_TYPE` INTEGER NOT NULL, `AI_CREATE_ID` TEXT, `AI_RESULT_URL` TEXT, `RESOURCE_ID` TEXT, `RESULT_CODE` INTEGER NOT NULL, `NAME` TEXT, `CATEGORY_ID` TEXT, `CATEGORY_NAME` TEXT, `TOPIC_ID` TEXT, `TOPIC_NAME` TEXT, `COVER_URL` TEXT, `ORIGIN_URL` TEXT, `WIDTH` INTEGER NOT NULL, `HEIGHT` INTEGER NOT NULL, `FINISH_FILE_PATH` TEXT, `YJ_KEY_WORD` TEXT, `YJ_ratio` TEXT, `YJ_style` TEXT, `YJ_guidingForce` TEXT, `YJ_engine` TEXT, `YJ_enableFaceEnhance` TEXT, `YJ_colorMania` TEXT, `YJ_pictureCorrelation` TEXT, `CREATE_TIME` INTEGER NOT NULL, `USER_KEY_WORD` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_ai_selected_picture_history_record` (`AUTO_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CREATE_TIME` INTEGER NOT NULL, `UPDATE_TIME` INTEGER NOT NULL, `USER_LOCAL_FILE_PATH` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_table` (`AUTO_ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `URL` TEXT NOT NULL, `MD5` TEXT NOT NULL, `CATEGORY_ID` INTEGER NOT NULL, `USER_ID` INTEGER NOT NULL, `TIMESTAMP` INTEGER NOT NULL, `WIDTH` INTEGER NOT NULL, `HEIGHT` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, overwriting any
                // earlier one rather than adding a duplicate.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '505845d4a4ce7e2452937ea61358b64f')");
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // The capacity of 26 equals the number of columns put below, so the map never
                // resizes.
                final HashMap<String, TableInfo.Column> _columnsUserAiDrawRecord = new HashMap<String, TableInfo.Column>(26);
                // Column arguments are name, declared type, not-null flag, primary key position
                // and default; AUTO_ID is key position 1, and every other column uses 0 to mean it
                // is not part of the key.
                _columnsUserAiDrawRecord.put("AUTO_ID", new TableInfo.Column("AUTO_ID", "INTEGER", true, 1, null, 1));
                _columnsUserAiDrawRecord.put("AI_CREATE_TYPE", new TableInfo.Column("AI_CREATE_TYPE", "INTEGER", true, 0, null, 1));
                _columnsUserAiDrawRecord.put("AI_CREATE_ID", new TableInfo.Column("AI_CREATE_ID", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("AI_RESULT_URL", new TableInfo.Column("AI_RESULT_URL", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("RESOURCE_ID", new TableInfo.Column("RESOURCE_ID", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("RESULT_CODE", new TableInfo.Column("RESULT_CODE", "INTEGER", true, 0, null, 1));
                _columnsUserAiDrawRecord.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("CATEGORY_NAME", new TableInfo.Column("CATEGORY_NAME", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("TOPIC_ID", new TableInfo.Column("TOPIC_ID", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("TOPIC_NAME", new TableInfo.Column("TOPIC_NAME", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("COVER_URL", new TableInfo.Column("COVER_URL", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("ORIGIN_URL", new TableInfo.Column("ORIGIN_URL", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("WIDTH", new TableInfo.Column("WIDTH", "INTEGER", true, 0, null, 1));
                _columnsUserAiDrawRecord.put("HEIGHT", new TableInfo.Column("HEIGHT", "INTEGER", true, 0, null, 1));
                _columnsUserAiDrawRecord.put("FINISH_FILE_PATH", new TableInfo.Column("FINISH_FILE_PATH", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("YJ_KEY_WORD", new TableInfo.Column("YJ_KEY_WORD", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("YJ_ratio", new TableInfo.Column("YJ_ratio", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("YJ_style", new TableInfo.Column("YJ_style", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("YJ_guidingForce", new TableInfo.Column("YJ_guidingForce", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("YJ_engine", new TableInfo.Column("YJ_engine", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("YJ_enableFaceEnhance", new TableInfo.Column("YJ_enableFaceEnhance", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("YJ_colorMania", new TableInfo.Column("YJ_colorMania", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("YJ_pictureCorrelation", new TableInfo.Column("YJ_pictureCorrelation", "TEXT", false, 0, null, 1));
                _columnsUserAiDrawRecord.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0, null, 1));
                _columnsUserAiDrawRecord.put("USER_KEY_WORD", new TableInfo.Column("USER_KEY_WORD", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserAiDrawRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserAiDrawRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserAiDrawRecord = new TableInfo("user_ai_draw_record", _columnsUserAiDrawRecord, _foreignKeysUserAiDrawRecord, _indicesUserAiDrawRecord);
                // Reads the table as it really exists in the file; if it is missing, the result
                // has no columns and the comparison below fails.
                final TableInfo _existingUserAiDrawRecord = TableInfo.read(_db, "user_ai_draw_record");
                // Tables are checked one at a time and the first mismatch returns at once, so a
                // broken user_ai_draw_record hides any fault in the two tables after it; the
                // message prints the expected and found shapes side by side.
                if (!_infoUserAiDrawRecord.equals(_existingUserAiDrawRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_ai_draw_record(com.ai.db.bean.AiDrawRecord).\n"
                            + " Expected:\n" + _infoUserAiDrawRecord + "\n"
                            + " Found:\n" + _existingUserAiDrawRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsUserAiSelectedPictureHistoryRecord = new HashMap<String, TableInfo.Column>(4);
                _columnsUserAiSelectedPictureHistoryRecord.put("AUTO_ID", new TableInfo.Column("AUTO_ID", "INTEGER", true, 1, null, 1));
                _columnsUserAiSelectedPictureHistoryRecord.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0, null, 1));
                _columnsUserAiSelectedPictureHistoryRecord.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "INTEGER", true, 0, null, 1));
                _columnsUserAiSelectedPictureHistoryRecord.put("USER_LOCAL_FILE_PATH", new TableInfo.Column("USER_LOCAL_FILE_PATH", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserAiSelectedPictureHistoryRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserAiSelectedPictureHistoryRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserAiSelectedPictureHistoryRecord = new TableInfo("user_ai_selected_picture_history_record", _columnsUserAiSelectedPictureHistoryRecord, _foreignKeysUserAiSelectedPictureHistoryRecord, _indicesUserAiSelectedPictureHistoryRecord);
                final TableInfo _existingUserAiSelectedPictureHistoryRecord = TableInfo.read(_db, "user_ai_selected_picture_history_record");
                if (!_infoUserAiSelectedPictureHistoryRecord.equals(_existingUserAiSelectedPictureHistoryRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_ai_selected_picture_history_record(com.ai.db.bean.SelectedPictureHistoryRecord).\n"
                            + " Expected:\n" + _infoUserAiSelectedPictureHistoryRecord + "\n"
                            + " Found:\n" + _existingUserAiSelectedPictureHistoryRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsWallpaperTable = new HashMap<String, TableInfo.Column>(8);
                _columnsWallpaperTable.put("AUTO_ID", new TableInfo.Column("AUTO_ID", "INTEGER", true, 1, null, 1));
                _columnsWallpaperTable.put("URL", new TableInfo.Column("URL", "TEXT", true, 0, null, 1));
                // Unlike the draw record table, URL and MD5 here are TEXT NOT NULL, so a file
                // whose column allows null reads back with a false not-null flag and fails the
                // comparison.
                _columnsWallpaperTable.put("MD5", new TableInfo.Column("MD5", "TEXT", true, 0, null, 1));
                _columnsWallpaperTable.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "INTEGER", true, 0, null, 1));
                _columnsWallpaperTable.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", true, 0, null, 1));
                _columnsWallpaperTable.put("TIMESTAMP", new TableInfo.Column("TIMESTAMP", "INTEGER", true, 0, null, 1));
                _columnsWallpaperTable.put("WIDTH", new TableInfo.Column("WIDTH", "INTEGER", true, 0, null, 1));
                _columnsWallpaperTable.put("HEIGHT", new TableInfo.Column("HEIGHT", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWallpaperTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWallpaperTable = new TableInfo("wallpaper_table", _columnsWallpaperTable, _foreignKeysWallpaperTable, _indicesWallpaperTable);
                final TableInfo _existingWallpaperTable = TableInfo.read(_db, "wallpaper_table");
                if (!_infoWallpaperTable.equals(_existingWallpaperTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "wallpaper_table(com.ai.db.bean.WallPaperEntity).\n"
                            + " Expected:\n" + _infoWallpaperTable + "\n"
                            + " Found:\n" + _existingWallpaperTable);
                }
                // Only reached when all three tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }
        }, "505845d4a4ce7e2452937ea61358b64f", "5e8331d7b5538e097981e00fa6e95e51");
        // The helper is given the database name from the Room configuration and the RoomOpenHelper
        // as its callback, so every create, upgrade and open goes through the delegate above.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The factory from the configuration chooses the concrete SQLite helper, which keeps the
        // schema logic independent of how the file is opened.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread (unless the configuration allows it), since three
        // full-table deletes can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, if a
            // delete throws, none is.
            super.beginTransaction();
            // DELETE empties rows but keeps the AUTOINCREMENT counter, so for example, after rows
            // 1 to 5 are cleared, the next insert still gets AUTO_ID 6.
            _db.execSQL("DELETE FROM `user_ai_draw_record`");
            _db.execSQL("DELETE FROM `user_ai_selected_picture_history_record`");
            _db.execSQL("DELETE FROM `wallpaper_table`");
            super.setTransactionSuccessful();
        } finally {
            // In finally so the transaction always ends; if setTransactionSuccessful was not
            // reached it is rolled back.
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables and no views are mapped, so observers are only told about changes to
        // these three named tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_ai_draw_record","user_ai_selected_picture_history_record","wallpaper_table");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO type is mapped to the class list its matching companion returns; the three
        // entries are independent, so an entry left out simply does not appear in the map.
        _typeConverters.put(DaoMarker.class, EmptyDao.getEntityClasses());
        _typeConverters.put(EntityDao.class, MutableDao.getEntityClasses());
        _typeConverters.put(RecordDao.class, RecordDaoImpl.getEntityClasses());
        return _typeConverters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means no auto-migration spec classes have to be supplied when the database
        // is built.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Arrays.asList over an empty array gives a fixed-size empty list, so no automatic
        // migrations run and adding to the returned list would throw.
        final List<Migration> _migrations = Arrays.asList(new Migration[0]);
        return _migrations;
    }

    @Override
    public RecordDao dao() {
        // The unsynchronised read lets every call after the first return without taking the lock.
        if (_recordDao != null) {
            return _recordDao;
        } else {
            synchronized(this) {
                // Checked again inside the lock because two threads can both pass the first check;
                // only the first one in constructs RecordDaoImpl, and the other returns that same
                // instance.
                if(_recordDao == null) {
                    _recordDao = new RecordDaoImpl(this);
                }
                return _recordDao;
            }
        }
    }
}
