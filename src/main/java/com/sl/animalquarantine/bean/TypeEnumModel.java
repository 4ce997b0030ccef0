/*
 * Wraps a single type code, so it is sent as a one-field object.
 */
package com.sl.animalquarantine.bean;

/**
 * The model of a call that asks for one kind of list (GetCargoTypes).
 */
public class TypeEnumModel {
    private int TypeEnum;

    public TypeEnumModel(int typeEnum) {
        TypeEnum = typeEnum;
    }
}
