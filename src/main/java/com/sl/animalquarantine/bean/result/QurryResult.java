/*
 * Adds a Data list of strings to the ResultPublic envelope it extends; it has a getter but no
 * setter.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.ResultPublic;

import java.util.List;

/**
 * Answer of QueryFarmEarmark: the ear marks (15-digit codes) a farm holds that are not yet tagged.
 */
public class QurryResult extends ResultPublic {
    private List<String> Data;

    public List<String> getData() {
        return Data;
    }
}
