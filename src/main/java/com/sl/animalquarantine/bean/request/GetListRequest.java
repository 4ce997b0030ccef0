/*
 * Requests one page of objects of a given type that match a keyword; the page size comes before
 * the page number.
 */
package com.sl.animalquarantine.bean.request;

public class GetListRequest {
    public GetListRequest(int objType, String keyword, int pageSize, int pageNumber) {
        ObjType = objType;
        Keyword = keyword;
        PageSize = pageSize;
        PageNumber = pageNumber;
    }

    int ObjType;
    String Keyword;
    int PageSize;
    int PageNumber;


}
