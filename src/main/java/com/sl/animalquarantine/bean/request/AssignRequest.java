/*
 * Holds the farm IDs, policy ID, pack code and earmark numbers for an assignment. All are private
 * with no getters or setters, so they are fixed once the constructor runs.
 */
package com.sl.animalquarantine.bean.request;

import java.util.List;

public class AssignRequest {

    private String BizDeptFarmId;
    private String BindBreedFarmId;
    private String PolicyId;
    private String PackCode;
    private List<Long> Earmarks;

    public AssignRequest(String bizDeptFarmId, String bindBreedFarmId, String policyId, String packCode, List<Long> earmarks) {
        BizDeptFarmId = bizDeptFarmId;
        BindBreedFarmId = bindBreedFarmId;
        PolicyId = policyId;
        PackCode = packCode;
        Earmarks = earmarks;
    }

}
