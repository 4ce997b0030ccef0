/*
 * One record per bound contract farmer, read through getters. The class extends nothing, so any
 * success flag sits in the wrapper that holds a list of these.
 */
package com.sl.animalquarantine.bean.result;

/**
 * One feeding record of a contract farmer (放养户) bound to the user's farm: who, since when, how
 * many animals (and how many died), and where they and their ear marks come from
 * (IsFromOtherPlace 1: the farm's own stock).
 */
public class BigFarmBindListBean {
    private int FeedRecordId;
    private String ContractFarmid;
    private String ContractFarmName;
    /**
     * ContractDate stays the answer's date string; nothing here parses it.
     */
    private String ContractDate;
    private int ContractQty;
    private int Drowqty;
    /**
     * IsFromOtherPlace is an int, not a boolean. SourceFarmName names the farm the animals come
     * from.
     */
    private int IsFromOtherPlace;
    private String SourceFarmName;

    public int getFeedRecordId() {
        return FeedRecordId;
    }

    public String getContractFarmid() {
        return ContractFarmid;
    }

    public String getContractFarmName() {
        return ContractFarmName;
    }

    public String getContractDate() {
        return ContractDate;
    }

    public int getContractQty() {
        return ContractQty;
    }

    public int getDrowqty() {
        return Drowqty;
    }

    public int getIsFromOtherPlace() {
        return IsFromOtherPlace;
    }

    public String getSourceFarmName() {
        return SourceFarmName;
    }
}
