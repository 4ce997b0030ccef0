/*
 * Request body for saving an edited profile, built in one step by the constructor.
 */
package com.sl.animalquarantine.bean.request;

import com.sl.animalquarantine.bean.ObjFarmsModel;
import com.sl.animalquarantine.bean.ObjTraffickBrokersModel;

/**
 * UpdateObjInfo's model: the profile as edited, farm or trafficker (the other null).
 */
public class RequestUpdateObjectInfo {
    int ObjType;
    int SSOUserID;
    ObjFarmsModel Farmer;
    ObjTraffickBrokersModel TraffickBroker;

    /**
     * Stores all four arguments without checks; nothing here ties ObjType to whichever of Farmer
     * and TraffickBroker is non-null.
     */
    public RequestUpdateObjectInfo(int objType, int ssoUserId, ObjFarmsModel farmer, ObjTraffickBrokersModel traffickBroker) {
        ObjType = objType;
        SSOUserID = ssoUserId;
        Farmer = farmer;
        TraffickBroker = traffickBroker;
    }
}
