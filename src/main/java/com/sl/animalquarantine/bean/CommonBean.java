/*
 * Immutable name and id pair; both values are fixed in the constructor and only read afterwards.
 */
package com.sl.animalquarantine.bean;

/**
 * A named choice of a picker, with its id.
 */
public class CommonBean {
    private final String name;
    private final int id;

    public CommonBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
