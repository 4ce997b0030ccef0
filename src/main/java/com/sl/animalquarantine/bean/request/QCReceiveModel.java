/*
 * Fields are package-private and set only in the constructor. The position is two doubles, taken
 * in the order latitude then longitude.
 */
package com.sl.animalquarantine.bean.request;

/**
 * The receipt that goes with every received certificate: who receives it, the agency it is
 * reported to and where it was received.
 */
public class QCReceiveModel {
    public QCReceiveModel(int receiveObjID, int receiveObjType, int agencyID, double latitude, double longitude) {
        ReceiveObjID = receiveObjID;
        ReceiveObjType = receiveObjType;
        AgencyID = agencyID;
        Latitude = latitude;
        Longitude = longitude;
    }

    /**
     * ReceiveObjID together with ReceiveObjType names the receiving profile.
     */
    int ReceiveObjID;
    int ReceiveObjType;
    int AgencyID;
    double Latitude;
    double Longitude;
}
