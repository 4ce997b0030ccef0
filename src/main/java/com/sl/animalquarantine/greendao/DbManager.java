/*
 * Serves as one shared SQLiteOpenHelper whose four tables each pair lookup columns with a json
 * column. Callers pass a table name, a where clause and its arguments to save, query or delete.
 * save serializes with the single Gson instance and query deserializes into the class given, so a
 * row must be read as the class it was saved from. These methods are package-private, so only code
 * in this package can call them.
 */
package com.sl.animalquarantine.greendao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.sl.animalquarantine.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database of declarations, their farmers and ear marks, and products. Each row
 * keeps its bean as JSON next to the columns it is looked up by.
 */
public class DbManager extends SQLiteOpenHelper {

    private static DbManager instance;
    private final Context context;
    private final Gson gson = new Gson();

    private DbManager(Context context) {
        super(context, "animal_quarantine.db", null, 1);
        this.context = context;
    }

    /**
     * The database of the running application (a new application gets its own).
     */
    public static synchronized DbManager getInstance() {
        if (instance == null || instance.context != MyApplication.getContext()) {
            instance = new DbManager(MyApplication.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE declare_bean (guid TEXT PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE farmer_bean (guid TEXT PRIMARY KEY, declaration_guid TEXT, json TEXT)");
        // earmark_bean has no primary key, so the same farmer and ear mark can sit in several
        // rows. save's update then changes every matching row.
        db.execSQL("CREATE TABLE earmark_bean (farmer_guid TEXT, earmark INTEGER, declaration_guid TEXT, json TEXT)");
        db.execSQL("CREATE TABLE product_bean (guid TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces the row the where clause finds (keeping its place), or adds one.
     */
    void save(String table, ContentValues values, Object bean, String where, String... args) {
        values.put("json", gson.toJson(bean));
        SQLiteDatabase db = getWritableDatabase();
        // Updates first and inserts only when no row matched. The caller's values must contain the
        // key columns the where clause tests. Otherwise the next save would not find the inserted
        // row and would add a duplicate.
        if (db.update(table, values, where, args) == 0) {
            db.insert(table, null, values);
        }
    }

    /**
     * The beans of the rows the where clause finds (all rows for null), oldest first; never null.
     */
    <T> List<T> query(String table, Class<T> cls, String where, String... args) {
        List<T> list = new ArrayList<>();
        // Sorting by rowid gives insertion order, which save's update-in-place does not disturb.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"json"}, where, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), cls));
            }
        }
        return list;
    }

    void delete(String table, String where, String... args) {
        getWritableDatabase().delete(table, where, args);
    }
}
