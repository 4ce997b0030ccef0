/*
 * Read-only code and display name of one cargo type, filled by a reflective reader.
 */
package com.sl.animalquarantine.bean;

/**
 * A cargo (product) type a split declaration's amount is given in; codes 101 and 102 stand alone.
 */
public class UnitTypeBean {
    private int Code;
    private String Name;

    public int getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
