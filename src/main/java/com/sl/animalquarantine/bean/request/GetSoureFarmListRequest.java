/*
 * Holds a big farm ID and a source farm name for looking up source farms. Both can be read or
 * replaced through the accessors.
 */
package com.sl.animalquarantine.bean.request;

public class GetSoureFarmListRequest {

    private String BigFarmId;
    private String SourceFarmName;

    public GetSoureFarmListRequest(String bigFarmId, String sourceFarmName) {
        BigFarmId = bigFarmId;
        SourceFarmName = sourceFarmName;
    }


    public String getBigFarmId() {
        return BigFarmId;
    }

    public String getSourceFarmName() {
        return SourceFarmName;
    }

    public void setBigFarmId(String BigFarmId) {
        this.BigFarmId = BigFarmId;
    }

    public void setSourceFarmName(String SourceFarmName) {
        this.SourceFarmName = SourceFarmName;
    }

}
