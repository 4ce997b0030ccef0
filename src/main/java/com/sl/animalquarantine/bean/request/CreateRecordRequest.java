/*
 * Carries the fields for creating a record: big farm, source farm, whether it comes from another
 * place, and the contract farm, date and quantity.
 */
package com.sl.animalquarantine.bean.request;

public class CreateRecordRequest {

    private String BigFarmId;
    private String SourceFarmID;
    /**
     * SourceFarmID and IsFromOtherPlace have no getters or setters, so only the constructor sets
     * them. The other four fields can be changed later.
     */
    private int IsFromOtherPlace;
    private String ContractFarmid;
    /**
     * Kept as a string, so the date format is whatever the caller passes in.
     */
    private String ContractDate;
    private int ContractQty;

    public CreateRecordRequest(String bigFarmId, String sourceFarmID, int isFromOtherPlace, String contractFarmid, String contractDate, int contractQty) {
        BigFarmId = bigFarmId;
        SourceFarmID = sourceFarmID;
        IsFromOtherPlace = isFromOtherPlace;
        ContractFarmid = contractFarmid;
        ContractDate = contractDate;
        ContractQty = contractQty;
    }

    public String getBigFarmId() {
        return BigFarmId;
    }

    public String getContractDate() {
        return ContractDate;
    }

    public String getContractFarmid() {
        return ContractFarmid;
    }

    public int getContractQty() {
        return ContractQty;
    }

    public void setBigFarmId(String BigFarmId) {
        this.BigFarmId = BigFarmId;
    }

    public void setContractDate(String ContractDate) {
        this.ContractDate = ContractDate;
    }

    public void setContractFarmid(String ContractFarmid) {
        this.ContractFarmid = ContractFarmid;
    }

    public void setContractQty(int ContractQty) {
        this.ContractQty = ContractQty;
    }

}
