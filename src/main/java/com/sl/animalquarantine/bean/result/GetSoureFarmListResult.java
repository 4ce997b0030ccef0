/*
 * The outer class holds no fields. DataBean is the parsed element, one per source farm, and it
 * keeps the farm's id as a String rather than a number.
 */
package com.sl.animalquarantine.bean.result;

/**
 * The source farms (where a contract farmer's animals come from) of a farm; the list arrives as
 * ResultBean's Data.
 */
public class GetSoureFarmListResult {

    public static class DataBean {
        private String SourceFarmID;
        private String SourceFarmName;

        public String getSourceFarmID() {
            return SourceFarmID;
        }

        public String getSourceFarmName() {
            return SourceFarmName;
        }
    }
}
