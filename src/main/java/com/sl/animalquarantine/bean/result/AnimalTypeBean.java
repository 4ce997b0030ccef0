/*
 * Gson fills Data with one DataBean per animal type, and the getters just read it. Id is kept as a
 * String. When the answer lacks Data, getData returns null.
 */
package com.sl.animalquarantine.bean.result;

import java.util.List;

/**
 * Answer of the second server's GetAnimalTypeList (through HttpUtil): the animal types a
 * harmless-disposal report offers, in the order the pickers list them.
 */
public class AnimalTypeBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
