/*
 * Searches vehicles by number one page at a time. The constructor takes the page number before the
 * page size.
 */
package com.sl.animalquarantine.bean.request;

public class CarFindRequest {
    public CarFindRequest(String vehicleNumber, int pageNumber, int pageSize) {
        VehicleNumber = vehicleNumber;
        PageNumber = pageNumber;
        PageSize = pageSize;
    }

    int PageSize;
    int PageNumber;
    String VehicleNumber;

}
