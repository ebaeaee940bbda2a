/*
 * Writes single WallpaperItem rows through Room adapters, each write inside its own transaction.
 * The four public fields start null, so the database and the adapter a method uses must be
 * assigned before that method is called, or the first dereference throws NullPointerException.
 * Each method first asserts it is not running inside a suspending transaction.
 */
package app.db.dao;

import app.db.record.WallpaperItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class MutableDao implements EntityDao {

    /**
     * setTransactionSuccessful runs only if the adapter returns normally; if the adapter throws,
     * endTransaction in finally rolls the delete back.
     */
    public void delete(WallpaperItem entry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction pattern as delete; any row id the insert produces is discarded.
     */
    public void insert(WallpaperItem entry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Uses updateAdapter, which has the same type as deleteAdapter, so the two fields must not be
     * swapped when assigned.
     */
    public void update(WallpaperItem entry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public RoomDatabase database;
    public EntityDeletionOrUpdateAdapter<WallpaperItem> deleteAdapter;
    public EntityInsertionAdapter<WallpaperItem> insertAdapter;
    public EntityDeletionOrUpdateAdapter<WallpaperItem> updateAdapter;

    /**
     * Always an immutable empty list.
     */
    public static List<Class<?>> getEntityClasses() {
        return Collections.emptyList();
    }

}
