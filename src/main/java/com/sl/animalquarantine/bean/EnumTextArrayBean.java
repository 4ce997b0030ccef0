/*
 * Read-only pair of an enum's integer value and its display text; with no setters, only a
 * reflective reader fills it.
 */
package com.sl.animalquarantine.bean;

/**
 * One value of a server enum and the text shown for it.
 */
public class EnumTextArrayBean {
    private int Value;
    private String Text;

    public int getValue() {
        return Value;
    }

    public String getText() {
        return Text;
    }
}
