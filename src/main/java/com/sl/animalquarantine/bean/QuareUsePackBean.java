/*
 * Wraps a list of pack handouts under Data, with the inherited error flag and message; each entry
 * is read-only.
 */
package com.sl.animalquarantine.bean;

import java.util.List;

/**
 * Answer of QueryThirdUsePack: the packs of ear marks handed to one feed record.
 */
public class QuareUsePackBean extends ResultPublic {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String UseId;
        /**
         * Timestamp kept as the server's string and not parsed here.
         */
        private String CreateTime;
        private String Pack;
        /**
         * Number of ear marks in that handout.
         */
        private int EarmarkQty;

        public String getUseId() {
            return UseId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getPack() {
            return Pack;
        }

        public int getEarmarkQty() {
            return EarmarkQty;
        }
    }
}
