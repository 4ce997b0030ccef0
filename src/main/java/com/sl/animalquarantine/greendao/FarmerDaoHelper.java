package com.sl.animalquarantine.greendao;

import android.database.sqlite.SQLiteDatabase;

public class FarmerDaoHelper {

    private static FarmerDaoHelper instance;
    private final SQLiteDatabase db = DbManager.getInstance().getWritableDatabase();

    public static synchronized FarmerDaoHelper getInstance() {
        if (instance == null) {
            instance = new FarmerDaoHelper();
        }
        return instance;
    }
}
