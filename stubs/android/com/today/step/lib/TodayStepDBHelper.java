/*
 * Stand-in for the TodayStepCounter library (com.today.step.lib): the SQLite table of step counts
 * (day "yyyy-MM-dd", time, today's steps so far), oldest first.
 */
package com.today.step.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TodayStepDBHelper extends SQLiteOpenHelper {
    private static TodayStepDBHelper sInstance;
    private final Context mContext;

    private TodayStepDBHelper(Context context) {
        super(context, "TodayStepDB.db", null, 1);
        mContext = context;
    }

    /** One helper for the application. */
    public static synchronized TodayStepDBHelper factory(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new TodayStepDBHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TodayStepData (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, time INTEGER, step INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void insert(String date, long time, long step) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("time", time);
        values.put("step", step);
        getWritableDatabase().insert("TodayStepData", null, values);
    }

    public List<TodayStepData> getStepListByDate(String date) {
        List<TodayStepData> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("TodayStepData", new String[]{"step"},
                "date = ?", new String[]{date}, null, null, "_id")) {
            while (c.moveToNext()) {
                list.add(new TodayStepData(c.getLong(0)));
            }
        }
        return list;
    }
}
