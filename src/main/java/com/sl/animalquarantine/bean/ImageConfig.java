/*
 * Read-only description of one photo slot: its business type, its image type, its heading and the
 * most photos it takes.
 */
package com.sl.animalquarantine.bean;

/**
 * One photo slot of a declaration. AnimalSecondType and EffectType are lists of codes in one
 * String; empty or "0" means the slot applies to every code.
 */
public class ImageConfig {
    private int ID;
    /**
     * A whole list of codes in one string; the caller tests whether a given code is in it.
     */
    private String AnimalSecondType;
    private int BusinessType;
    private String EffectType;
    private int IsDeleted;
    private int ImageType;
    /**
     * Upper bound on the number of photos this slot takes.
     */
    private int MaxCount;
    private String TopTitle;

    public String getAnimalSecondType() {
        return AnimalSecondType;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public String getEffectType() {
        return EffectType;
    }

    public int getIsDeleted() {
        return IsDeleted;
    }

    public int getImageType() {
        return ImageType;
    }

    public int getMaxCount() {
        return MaxCount;
    }

    public String getTopTitle() {
        return TopTitle;
    }
}
