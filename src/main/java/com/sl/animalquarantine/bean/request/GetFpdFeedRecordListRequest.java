/*
 * Requests a page of feed records for a contract farm and a big farm between two contract dates.
 * The dates are plain strings, and paging uses PageIndex, which is passed last.
 */
package com.sl.animalquarantine.bean.request;

public class GetFpdFeedRecordListRequest {
    public GetFpdFeedRecordListRequest(String contractFarmid, String bigFarmId, String contractBeginDate, String contractEndDate, int pageSize, int pageIndex) {
        ContractFarmid = contractFarmid;
        BigFarmId = bigFarmId;
        ContractBeginDate = contractBeginDate;
        ContractEndDate = contractEndDate;
        PageSize = pageSize;
        PageIndex = pageIndex;
    }

    String ContractFarmid;
    String BigFarmId;
    String ContractBeginDate;
    String ContractEndDate;
    int PageSize;
    int PageIndex;

}
