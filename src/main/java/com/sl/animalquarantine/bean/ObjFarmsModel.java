/*
 * Adds to the shared ObjModel fields what only a farm has: one animal type id, its actual
 * inventory and a registered address. All three have setters, so a form can fill them before
 * saving.
 */
package com.sl.animalquarantine.bean;

/**
 * A farm's profile: one animal type, its inventory, its town and detailed address.
 */
public class ObjFarmsModel extends ObjModel {
    /**
     * A single int id, unlike the trafficker's one string holding several ids.
     */
    private int AnimalType;
    private int ActualInventory;
    private String RegisteredAddress;

    public int getAnimalType() {
        return AnimalType;
    }

    public void setAnimalType(int animalType) {
        AnimalType = animalType;
    }

    public int getActualInventory() {
        return ActualInventory;
    }

    public void setActualInventory(int actualInventory) {
        ActualInventory = actualInventory;
    }

    public String getRegisteredAddress() {
        return RegisteredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        RegisteredAddress = registeredAddress;
    }
}
