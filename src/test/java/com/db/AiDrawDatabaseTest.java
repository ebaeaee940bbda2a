/*
 * Checks the Room database AiDrawDatabase end to end. Asking DatabaseHolder for its DAO creates
 * the shared instance. A row written with raw SQL must still be there after the instance is
 * closed, cleared and opened again the same way. The static instance is cleared at the end so
 * later tests start fresh.
 */
package com.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.DatabaseHolder;
import app.db.dao.RecordDaoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiDrawDatabaseTest {

    /**
     * Counts rows through the open helper, bypassing the DAO. COUNT(*) always yields exactly one
     * row, so moveToFirst lands on a value.
     */
    static long countWallpapers(RoomDatabase database) {
        try (Cursor c = database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM wallpaper_table")) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void databaseOpensThroughItsImplAndKeepsRowsAcrossAReopen() {
        // The DAO the live wallpaper's playlist load asks for opens the database.
        assertTrue(DatabaseHolder.INSTANCE.getDao() instanceof RecordDaoImpl);
        AiDrawDatabase first = AiDrawDatabase.getInstance();
        SupportSQLiteDatabase db = first.getOpenHelper().getWritableDatabase();
        // getVersion reads the SQLite user_version that Room writes. It tracks the version the
        // database class declares, so a schema bump must change this number.
        assertEquals(4, db.getVersion());
        ContentValues row = new ContentValues();
        row.put("URL", "https://example.invalid/a.png");
        row.put("MD5", "/data/a.png");
        for (String column : new String[] {"CATEGORY_ID", "USER_ID", "TIMESTAMP", "WIDTH", "HEIGHT"}) {
            row.put(column, 1);
        }
        db.insert("wallpaper_table", SQLiteDatabase.CONFLICT_NONE, row);
        first.close();

        // A second open checks the stored schema against the _Impl's tables and keeps the row.
        AiDrawDatabase.setInstance(null);
        DatabaseHolder.INSTANCE.getDao();
        AiDrawDatabase second = AiDrawDatabase.getInstance();
        assertEquals(1, countWallpapers(second));
        second.close();
        // Leaves no closed instance behind for later tests in the same process.
        AiDrawDatabase.setInstance(null);
    }
}
