/*
 * Read-only id and name of one region; it has no setters or constructor.
 */
package com.sl.animalquarantine.bean;

public class RegionBean {
    private int RegionID;
    private String RegionName;

    public int getRegionID() {
        return RegionID;
    }

    public String getRegionName() {
        return RegionName;
    }
}
