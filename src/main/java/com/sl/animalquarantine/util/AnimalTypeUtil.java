/*
 * Loads the animal-type tree from the animal_types raw resource on first use and keeps it in a
 * single shared instance. The picker dialog walks the same tree, and getAnimalName searches its
 * species and varieties for an id.
 */
package com.sl.animalquarantine.util;

import com.sl.animalquarantine.R;

import java.util.List;

/**
 * The animal types: kinds (家畜 …), their species with the usual unit, and varieties.
 */
public class AnimalTypeUtil {

    private static final AnimalTypeUtil instance = new AnimalTypeUtil();
    private List<PickerNode> types;

    public static AnimalTypeUtil getInstance() {
        return instance;
    }

    List<PickerNode> getTypes() {
        // Loaded on the first call; later calls return the same list.
        if (types == null) {
            types = PickerNode.load(R.raw.animal_types);
        }
        return types;
    }

    /**
     * The name of a species or variety, "" for an unknown type.
     */
    public String getAnimalName(int type) {
        for (PickerNode kind : getTypes()) {
            for (PickerNode species : kind.children) {
                if (species.id == type) {
                    return species.name;
                }
                // Kinds are never matched, and a species is tested before its varieties, so an id
                // shared by both returns the species name.
                for (PickerNode variety : species.children) {
                    if (variety.id == type) {
                        return variety.name;
                    }
                }
            }
        }
        return "";
    }
}
