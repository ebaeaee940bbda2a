/*
 * Room-backed implementation that reads and writes WallpaperItem rows. The constructor ties every
 * adapter and statement to the one RoomDatabase: an insert adapter that binds eight columns, a
 * delete adapter that binds the id, and a pooled statement that takes an id. getAll maps each
 * cursor row to a new WallpaperItem. The write methods each wrap one statement in a transaction
 * that commits only if no exception escapes, and each first asserts it is not inside a suspending
 * transaction.
 */
package app.db.dao;

import app.db.record.WallpaperItem;
import app.util.Strings;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordDaoImpl implements RecordDao {

    /**
     * Shared by every adapter and statement; it also owns the transactions and runs the queries.
     */
    public final RoomDatabase database;

    public final EntityDeletionOrUpdateAdapter<WallpaperItem> deleteAdapter;

    public final EntityInsertionAdapter<WallpaperItem> insertAdapter;

    /**
     * Pooled statement reused across delete(long) calls; each acquire must be matched by a
     * release.
     */
    public final SharedSQLiteStatement deleteByIdStatement;


    public RecordDaoImpl(RoomDatabase database) {
        this.database = database;
        // The binding order sets parameter positions 1 to 8, which must match the placeholder
        // order of the insert SQL.
        this.insertAdapter = new EntityInsertionAdapter<WallpaperItem>(database) {
            @Override
            public String createQuery() {
                return Strings.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement
                    , WallpaperItem wallpaperItem) {


                // Room parameter positions start at 1; the id goes first.
                statement.bindLong(1, wallpaperItem.getId());


                // A null title or path is bound with bindNull, so the column stores SQL NULL
                // instead of a string.
                if (wallpaperItem.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, wallpaperItem.getTitle());

                }
                if (wallpaperItem.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, wallpaperItem.getPath());
                }


                // The remaining numeric fields are bound as longs at positions 4 to 8.
                statement.bindLong(4, wallpaperItem.getSize());
                statement.bindLong(5, wallpaperItem.getWidth());
                statement.bindLong(6, wallpaperItem.getHeight());
                statement.bindLong(7, wallpaperItem.getShader());
                statement.bindLong(8, wallpaperItem.getWatermark());

            }
        };
        // Binds only the id, at position 1; no other field of the item is bound.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<WallpaperItem>(database) {
            @Override
            public String createQuery() {
                return Strings.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WallpaperItem wallpaperItem) {
                statement.bindLong(1, wallpaperItem.getId());
            }
        };


        // Takes one id parameter, which delete(long) binds before each execution.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                Strings.decode("");
                return Strings.decode("");
            }
        };
        // 创建后不保留引用的语句
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                Strings.decode("");
                return Strings.decode("");
            }
        };


    }

    /**
     * Always an immutable empty list.
     */
    public static List<Class<?>> getEntityClasses() {
        return Collections.emptyList();
    }

    @Override
    public List<WallpaperItem> getAll() {
        Strings.decode("");
        // Zero bind arguments; the query object comes from Room's pool and is released in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(Strings.decode(""), 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {

            // Column indices are looked up once, before the loop; a missing column throws
            // IllegalArgumentException instead of returning -1.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, Strings.decode(""));
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, Strings.decode(""));
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, Strings.decode(""));
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, Strings.decode(""));
            int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, Strings.decode(""));
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, Strings.decode(""));
            int shaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, Strings.decode(""));
            int watermarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, Strings.decode(""));

            // Presized to the row count; an empty table yields an empty list, never null.
            final List<WallpaperItem> _result = new ArrayList<WallpaperItem>(cursor.getCount());
            while (cursor.moveToNext()) {

                long id = cursor.getLong(idIndex);

                // Only the two text columns are null-checked, mirroring the nullable bindings in
                // the insert adapter.
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String path = cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex);
                long size = cursor.getLong(sizeIndex);
                long width = cursor.getLong(widthIndex);
                long height = cursor.getLong(heightIndex);
                // Shader and watermark are read as int, although the insert adapter binds them
                // with bindLong.
                int shader = cursor.getInt(shaderIndex);
                int watermark = cursor.getInt(watermarkIndex);
                _result.add(new WallpaperItem(id, title, path, size, width, height, shader, watermark));
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even if mapping a row
            // throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Deletes the row matching the item's bound id; if the adapter throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back.
     */
    public void delete(WallpaperItem imageItem) {

        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(imageItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The id comes from insertAndReturnId; it is returned only after endTransaction in finally has
     * committed.
     */
    public long insert(WallpaperItem imageItem) {

        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long _result = this.insertAdapter.insertAndReturnId(imageItem);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Binds the id before the transaction begins, then executes the shared statement inside it.
     */
    public void delete(long id) {

        this.database.assertNotSuspendingTransaction();

        // acquire may hand back the shared compiled statement, so release must follow in finally,
        // even on failure.
        final SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        statement.bindLong(_argIndex, id);
        this.database.beginTransaction();
        try {
            // The affected-row count is ignored, so deleting an id that does not exist ends
            // without error.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Returns the statement to the pool for the next delete(long) call.
            this.deleteByIdStatement.release(statement);
        }
    }
}
