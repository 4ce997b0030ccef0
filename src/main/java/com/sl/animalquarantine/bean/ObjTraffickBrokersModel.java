/*
 * Adds to ObjModel one settable string of animal types. Callers split and join the ids themselves,
 * because nothing here parses them.
 */
package com.sl.animalquarantine.bean;

/**
 * A trafficker's profile: its animals are ids joined by commas ("101,102"), their names likewise.
 */
public class ObjTraffickBrokersModel extends ObjModel {
    private String AnimalType;

    public String getAnimalType() {
        return AnimalType;
    }

    public void setAnimalType(String animalType) {
        AnimalType = animalType;
    }
}
