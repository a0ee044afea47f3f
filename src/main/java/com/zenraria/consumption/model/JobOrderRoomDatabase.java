/*
 * Defines the Room database that holds the job_order table and hands out one shared instance per
 * process through getDatabase.
 */
package com.zenraria.consumption.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenraria.consumption.interfaces.JobOrderDao;

@Database(entities = {JobOrderResult.Joborder.class}, version = 1, exportSchema = false)
public abstract class JobOrderRoomDatabase extends RoomDatabase {

    public abstract JobOrderDao jobOrderDao();
    // The field is volatile so that a thread that sees a non-null INSTANCE also sees the fully
    // built database, which the double check in getDatabase depends on.
    private static volatile JobOrderRoomDatabase INSTANCE;

    static JobOrderRoomDatabase getDatabase(final Context context) {
        // The instance is checked once without the lock and again inside it, so two threads racing
        // on first use still build only one database.
        if (INSTANCE == null) {
            synchronized (JobOrderRoomDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the database from holding on to a
                    // shorter-lived context. Destructive fallback means a version change with no
                    // migration drops and recreates the table, losing the stored job orders.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    JobOrderRoomDatabase.class, "zenraria_consumption")
                            .fallbackToDestructiveMigration()
                            .addCallback(sRoomDatabaseCallback)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    private static RoomDatabase.Callback sRoomDatabaseCallback =
            new RoomDatabase.Callback(){

                // onOpen only calls the parent, so opening the database adds no extra setup.
                @Override
                public void onOpen (@NonNull SupportSQLiteDatabase db){
                    super.onOpen(db);
                }
            };
}
