/*
 * Box code and ear-mark count, both kept as strings, plus a checked flag that a picker toggles.
 */
package com.sl.animalquarantine.bean;

/**
 * A box (pack) of ear marks in stock: its code and how many ear marks it holds, and whether it is
 * chosen.
 */
public class ChoiceBoxBean {
    private String Code;
    private String Number;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked;

    public String getCode() {
        return Code;
    }

    public String getNumber() {
        return Number;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
