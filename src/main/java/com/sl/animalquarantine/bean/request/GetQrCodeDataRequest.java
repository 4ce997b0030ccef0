/*
 * Carries a code and a bill ID with source details: longitude and latitude as strings, plus
 * integer source type, user, agency and vehicle IDs, all fixed by the constructor.
 */
package com.sl.animalquarantine.bean.request;

public class GetQrCodeDataRequest {
    /**
     * Longitude is passed before latitude.
     */
    public GetQrCodeDataRequest(String code, String biilId, String source_lng, String source_lat, int source_type, int source_userid, int source_user_agency, int source_vehicle_id) {
        this.code = code;
        this.biilId = biilId;
        this.source_lng = source_lng;
        this.source_lat = source_lat;
        this.source_type = source_type;
        this.source_userid = source_userid;
        this.source_user_agency = source_user_agency;
        this.source_vehicle_id = source_vehicle_id;
    }

    String code;
    String biilId;
    String source_lng;
    String source_lat;
    int source_type;
    int source_userid;
    int source_user_agency;
    int source_vehicle_id;


}
