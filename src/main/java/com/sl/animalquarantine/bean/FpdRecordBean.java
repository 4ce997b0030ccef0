/*
 * Wraps a list of feed records under Data, beside the error flag and message it inherits from
 * ResultPublic. Each DataBean is read-only, carrying its ids as strings and its counts as ints.
 */
package com.sl.animalquarantine.bean;

import java.util.List;

/**
 * Answer of the second server's GetFpdFeedRecordList: a contract farm's feed records, each with the
 * policy it is insured under and its counts (died, already disposed of, already certified).
 */
public class FpdRecordBean extends ResultPublic {
    /**
     * Null when the answer has no Data field.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One feed record. Its ids, including FeedRecordId, arrive as strings here.
     */
    public static class DataBean {
        private String FeedRecordId;
        private String Insurancecode;
        private String ContractFarmid;
        /**
         * Drowqty, Harmlesstreatmentqty and Certificateqty are counts; any one missing from the
         * answer stays 0.
         */
        private int Drowqty;
        private int Harmlesstreatmentqty;
        private int Certificateqty;
        private String Formdataid;
        private int AnimalType;
        private int InsurType;

        public String getFeedRecordId() {
            return FeedRecordId;
        }

        public String getInsurancecode() {
            return Insurancecode;
        }

        public String getContractFarmid() {
            return ContractFarmid;
        }

        public int getDrowqty() {
            return Drowqty;
        }

        public int getHarmlesstreatmentqty() {
            return Harmlesstreatmentqty;
        }

        public int getCertificateqty() {
            return Certificateqty;
        }

        public String getFormdataid() {
            return Formdataid;
        }

        public int getAnimalType() {
            return AnimalType;
        }

        public int getInsurType() {
            return InsurType;
        }
    }
}
