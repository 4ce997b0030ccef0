package com.sl.animalquarantine.greendao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sl.animalquarantine.base.MyApplication;

/**
 * The app's local database of declarations, their farmers and ear marks.
 */
public class DbManager extends SQLiteOpenHelper {

    private static DbManager instance;

    private DbManager() {
        super(MyApplication.getContext(), "animal_quarantine.db", null, 1);
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
