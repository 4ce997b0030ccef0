package com.sl.animalquarantine.greendao;

import android.database.sqlite.SQLiteDatabase;

public class EarmarkDaoHelper {

    private static EarmarkDaoHelper instance;
    private final SQLiteDatabase db = DbManager.getInstance().getWritableDatabase();

    public static synchronized EarmarkDaoHelper getInstance() {
        if (instance == null) {
            instance = new EarmarkDaoHelper();
        }
        return instance;
    }
}
