/*
 * Names one regulatory object by its ID and type; neither can change after construction.
 */
package com.sl.animalquarantine.bean.request;

public class GetRegulatoryObjectRequest {
    public GetRegulatoryObjectRequest(int objID, int objType) {
        ObjID = objID;
        ObjType = objType;
    }

    private int ObjID;
    private int ObjType;

}
