/*
 * Requests a page of certificate points for one object in a county. The constructor takes the page
 * number before the page size.
 */
package com.sl.animalquarantine.bean.request;

public class GetCertificatePointsRequest {
    public GetCertificatePointsRequest(int objID, int countyID, int objType, int pageNumber, int pageSize) {
        ObjID = objID;
        CountyID = countyID;
        ObjType = objType;
        PageNumber = pageNumber;
        PageSize = pageSize;
    }

    int ObjID;
    int CountyID;
    int ObjType;
    int PageNumber;
    int PageSize;

}
