package com.sl.animalquarantine.greendao;

import android.database.sqlite.SQLiteDatabase;

public class DeclareDaoHelper {

    private static DeclareDaoHelper instance;
    private final SQLiteDatabase db = DbManager.getInstance().getWritableDatabase();

    public static synchronized DeclareDaoHelper getInstance() {
        if (instance == null) {
            instance = new DeclareDaoHelper();
        }
        return instance;
    }
}
