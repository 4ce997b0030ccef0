/*
 * App-wide fixed names: the plug-in APK file for each network, and the prefix put in front of bare
 * image paths.
 */
package com.sl.animalquarantine.base;

/**
 * Plug-in files of the epidemic-prevention app (com.sl.tj.epidemicapp): one built for the
 * intranet server, one for the outer-net server.
 */
public class Constants {
    public static final String PLUGIN_IN_NET = "epidemicapp_in.apk";
    public static final String PLUGIN_OUT_NET = "epidemicapp_out.apk";
    /**
     * Where the images the server names by a bare path (not an http address) are served.
     */
    public static final String IMAGE_BASE_URL = "http://image.animal-health.example/";
}
