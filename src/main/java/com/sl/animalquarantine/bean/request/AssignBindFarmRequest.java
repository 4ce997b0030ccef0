/*
 * Carries a farm ID, a feed record ID, a pack code and earmark numbers. The public fields stay
 * writable after construction.
 */
package com.sl.animalquarantine.bean.request;

import java.util.List;

public class AssignBindFarmRequest {

    public String BizDeptFarmId ;
    public int FeedRecordId ;
    public String PackCode ;
    public List<Long> Earmarks ;

    public AssignBindFarmRequest(String bizDeptFarmId, int feedRecordId, String packCode, List<Long> earmarks) {
        BizDeptFarmId = bizDeptFarmId;
        FeedRecordId = feedRecordId;
        PackCode = packCode;
        Earmarks = earmarks;
    }
}
