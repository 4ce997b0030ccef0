/*
 * Gives a fresh photo path in the aq folder of external storage, making the folder first.
 */
package com.sl.animalquarantine.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PhotoFileHelper {

    /**
     * A new file under <external storage>/aq for the camera to write a photo into.
     */
    public static File createImageFile(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), "aq");
        dir.mkdirs();
        // Named after the current millisecond, for example IMG_1700000000000.jpg.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
