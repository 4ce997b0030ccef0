/*
 * Wraps one private SharedPreferences file. Values go in through put, which picks the typed setter
 * by runtime type and falls back to Gson JSON for anything else; lists and objects come back out
 * by parsing that JSON with the given class. Writes use apply, so they reach memory at once and
 * the disk later.
 */
package com.sl.animalquarantine.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one key/value store (a SharedPreferences file). Screens reach it as CacheStore. Lists
 * and beans are kept as JSON.
 */
public class SpHelper {

    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SpHelper(Context context) {
        // Using the application context keeps no screen's context alive; every instance opens the
        // same file name, and Android returns the same SharedPreferences object for that name.
        sp = context.getApplicationContext().getSharedPreferences("animal_quarantine", Context.MODE_PRIVATE);
    }

    /**
     * A light view of the store; every instance reads and writes the same file.
     */
    public static SpHelper getInstance(Context context) {
        // A new wrapper on each call; it only looks up the preferences object, so it is cheap.
        return new SpHelper(context);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes in the background, yet a read right after it already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String get(String key, String defValue) {
        return getString(key, defValue);
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException, for example
     * get("k", 0) on a String value.
     */
    public int get(String key, int defValue) {
        return getInt(key, defValue);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // A null value removes the key, so a later get returns the default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as a bean or a List, is stored as its JSON text, to be read
            // back with getObject or getList.
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    public void putList(String key, List<?> list) {
        // The list is stored as a JSON String, the same form that put's fallback produces, so
        // getList reads either one.
        put(key, gson.toJson(list));
    }

    /**
     * The stored list, or an empty one; never null.
     */
    public <T> List<T> getList(String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        String json = sp.getString(key, null);
        if (json != null) {
            // Stored text that is not JSON makes parseString throw; a JSON value that is not an
            // array gives the empty list.
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonArray()) {
                for (JsonElement item : (JsonArray) element) {
                    // Each element is converted on its own with cls, because a List<T> type is
                    // erased at run time.
                    list.add(gson.fromJson(item, cls));
                }
            }
        }
        return list;
    }

    public <T> T getObject(String key, Class<T> cls) {
        String json = sp.getString(key, null);
        // A missing key gives null; the JSON has to fit the fields of cls.
        return json == null ? null : gson.fromJson(json, cls);
    }
}
