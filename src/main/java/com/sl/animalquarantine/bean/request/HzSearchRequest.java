/*
 * Searches by object name one page at a time; the page number comes before the page size.
 */
package com.sl.animalquarantine.bean.request;

public class HzSearchRequest {
    public HzSearchRequest(String objName,int pageNumber, int pageSize) {
        this.objName = objName;
        PageNumber = pageNumber;
        PageSize = pageSize;
    }

    int PageNumber;
    int PageSize;
    String objName;

}
