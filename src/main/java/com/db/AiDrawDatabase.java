/*
 * Room database exposing a RecordDao, held as a single shared instance. Companion.getInstance
 * builds it on first use with double-checked locking on the volatile instance field, and
 * buildDatabase configures it.
 */
package com.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.dao.RecordDao;

public abstract class AiDrawDatabase extends RoomDatabase {

    public static volatile AiDrawDatabase instance;
    public static final AiDrawDatabase.Companion Companion = new AiDrawDatabase.Companion();

    public static final void setInstance(AiDrawDatabase database) {
        instance = database;
    }

    public static final AiDrawDatabase getInstance() {
        return instance;
    }

    public abstract RecordDao dao();

    public static final class Companion {

        public Companion() {
        }

        public final AiDrawDatabase getInstance(Context context) {
            AiDrawDatabase database = AiDrawDatabase.getInstance();
            if (database == null) {
                synchronized (this) {
                    // The second read under the lock stops two threads that both saw null from
                    // building two databases. The volatile field makes the stored instance visible
                    // to other threads.
                    database = AiDrawDatabase.getInstance();
                    if (database == null) {
                        database = AiDrawDatabase.Companion.buildDatabase(context);
                        AiDrawDatabase.setInstance(database);
                    }
                }
            }
            return database;
        }

        public final AiDrawDatabase buildDatabase(Context context) {
            // The application context is used so the shared database does not hold on to a
            // shorter-lived context.
            RoomDatabase.Builder<AiDrawDatabase> builder = Room.databaseBuilder(
                    context.getApplicationContext(),
                    AiDrawDatabase.class, "ai_draw_0"
            );
            // On a schema version change with no migration, Room drops and recreates the tables,
            // so stored records are lost.
            builder.fallbackToDestructiveMigration();
            return builder.build();
        }
    }

}
