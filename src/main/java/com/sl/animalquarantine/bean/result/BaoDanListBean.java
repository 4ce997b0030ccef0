/*
 * Parses the insurance list. Data holds one DataBean per policy, which is read through its
 * getters. An answer without Data leaves getData null, so check it before iterating.
 */
package com.sl.animalquarantine.bean.result;

import java.util.List;

/**
 * Answer of the second server's GetInsuranceList: a farm's insurance policies (保单). Transfer_sn is
 * null unless the policy came by transfer.
 */
public class BaoDanListBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String InsuranceCode;
        /**
         * Qty is a double, so a count such as 120 arrives as 120.0 and becomes an int only through
         * a cast.
         */
        private double Qty;
        private String FormDataId;
        private int InsurType;
        /**
         * AnimalType is a numeric code here, unlike the String Id in AnimalTypeBean.
         */
        private int AnimalType;
        private String Transfer_sn;
        private String FarmId;

        public String getInsuranceCode() {
            return InsuranceCode;
        }

        public double getQty() {
            return Qty;
        }

        public String getFormDataId() {
            return FormDataId;
        }

        public int getInsurType() {
            return InsurType;
        }

        public int getAnimalType() {
            return AnimalType;
        }

        public String getTransfer_sn() {
            return Transfer_sn;
        }

        public String getFarmId() {
            return FarmId;
        }
    }
}
