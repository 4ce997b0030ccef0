/*
 * Names a vehicle, a user ID and an owner name for binding; only the constructor sets them.
 */
package com.sl.animalquarantine.bean.request;

public class CarBindRequest {
    public CarBindRequest(int vehicleID, int SSOUserID, String ownerName) {
        VehicleID = vehicleID;
        this.SSOUserID = SSOUserID;
        OwnerName = ownerName;
    }

    int VehicleID;
    int SSOUserID;
    String OwnerName;
}
