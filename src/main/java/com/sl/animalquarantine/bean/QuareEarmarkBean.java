/*
 * Wraps one pack description under Data, beside the inherited error flag and message. All of its
 * fields are strings.
 */
package com.sl.animalquarantine.bean;

/**
 * Answer of QueryEarmark / QueryEarmarkByPackage: the ear marks of one pack that a feed record
 * may take, with the pack's policy and box; Earmark is the codes joined by commas.
 */
public class QuareEarmarkBean extends ResultPublic {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Policyid;
        private String Pack;
        private String Box;
        /**
         * Split on commas to get single codes. Each piece must parse as a long to go into
         * ThirdAssignBean's Earmarks list.
         */
        private String Earmark;

        public String getPolicyid() {
            return Policyid;
        }

        public String getPack() {
            return Pack;
        }

        public String getBox() {
            return Box;
        }

        public String getEarmark() {
            return Earmark;
        }
    }
}
