/*
 * Makes beans Parcelable by writing each one to a single JSON string with Gson and reading that
 * string back with a Creator built for the concrete class.
 */
package com.sl.animalquarantine.greendao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * A bean that travels between screens as its JSON; each subclass names its CREATOR with creator().
 */
abstract class JsonParcelable implements Parcelable {

    static <T> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                // Reads the single string that writeToParcel wrote; Gson fills the fields by name,
                // so a field missing from the JSON is left unset.
                return new Gson().fromJson(in.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
