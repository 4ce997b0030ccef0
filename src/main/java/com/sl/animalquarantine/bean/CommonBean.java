package com.sl.animalquarantine.bean;

/**
 * A named choice of a picker, with its value.
 */
public class CommonBean {
    private final int value;
    private final String name;

    public CommonBean(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
