/*
 * Body set once in the constructor; PageNumber and PageSize together choose which slice of matches
 * comes back.
 */
package com.sl.animalquarantine.bean.request;

/**
 * A page of the user's saved destinations, by keyword.
 */
public class DestinationListRequest {
    private String Keyword;
    private int PageNumber;
    private int PageSize;

    public DestinationListRequest(String keyword, int pageNumber, int pageSize) {
        Keyword = keyword;
        PageNumber = pageNumber;
        PageSize = pageSize;
    }
}
