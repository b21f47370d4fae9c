/*
 * Room database holding the UserBean table at schema version 1, reached through one lazily built
 * process-wide instance whose userDao gives the typed read and write calls.
 */
package com.telravo.common.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telravo.auth.bean.UserBean;

@Database(entities = {UserBean.class}, version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase INSTANCE;

    public abstract UserDao userDao();

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                // The second null check stops two threads that both passed the first from building
                // two databases; the volatile field lets later calls skip the lock.
                if (INSTANCE == null) {
                    String cache = String.valueOf(context.getCacheDir());
                    INSTANCE = Room
                            .databaseBuilder(context, AppDatabase.class, cache + "/" + "zxsh.db")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
