/*
 * Reads just the farm's ID, a String, from Data; Gson ignores any other keys in the answer. Data
 * is null when the answer omits it, so check before calling getID.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.ResultPublic;

/**
 * Answer of GetFarmInfoByUnifiedCode: the farm registered under a unified code. Its ID is what
 * the screens keep as FARMID.
 */
public class GetFarmInfoByUnifiedCodeBean extends ResultPublic {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String ID;

        public String getID() {
            return ID;
        }
    }
}
