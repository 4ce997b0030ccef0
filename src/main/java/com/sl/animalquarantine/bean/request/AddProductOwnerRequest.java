/*
 * Packs an object's ID, type, name and phone number for adding a product owner; only the
 * constructor sets these fields.
 */
package com.sl.animalquarantine.bean.request;

public class AddProductOwnerRequest {
    public AddProductOwnerRequest(int objID, int objType, String objName, String phoneNum) {
        ObjID = objID;
        ObjType = objType;
        ObjName = objName;
        PhoneNum = phoneNum;
    }

    int ObjID;
    int ObjType;
    String ObjName;
    String PhoneNum;

}
