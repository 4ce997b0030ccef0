/*
 * Immutable body for saving a destination: its region ids, type, name, address, remarks and the
 * profile that owns it.
 */
package com.sl.animalquarantine.bean.request;

/**
 * A destination to save (ID 0 = a new one).
 */
public class DestinationAddRequest {
    private int ID;
    private int DestinationProvinceID;
    private int DestinationCityID;
    private int DestinationCountyID;
    private int DestinationType;
    private String DestinationName;
    private String DestinationAddress;
    private String Remarks;
    /**
     * ObjID and ObjType name the profile the destination belongs to.
     */
    private int ObjID;
    private int ObjType;

    /**
     * The arguments map one to one onto the fields in order; a nonzero id names a destination that
     * already exists.
     */
    public DestinationAddRequest(int id, int provinceId, int cityId, int countyId, int destinationType, String destinationName,
                                 String destinationAddress, String remarks, int objId, int objType) {
        ID = id;
        DestinationProvinceID = provinceId;
        DestinationCityID = cityId;
        DestinationCountyID = countyId;
        DestinationType = destinationType;
        DestinationName = destinationName;
        DestinationAddress = destinationAddress;
        Remarks = remarks;
        ObjID = objId;
        ObjType = objType;
    }
}
