/*
 * Groups one dictionary entry: EnumType says which enum it is, and the list holds that enum's
 * values with their display texts.
 */
package com.sl.animalquarantine.bean;

import java.util.List;

/**
 * One enum of the server's dictionary: its type code and its value/text pairs.
 */
public class ServerEnumBean {
    private int EnumType;
    private List<EnumTextArrayBean> EnumTextArray;

    public int getEnumType() {
        return EnumType;
    }

    public List<EnumTextArrayBean> getEnumTextArray() {
        return EnumTextArray;
    }
}
