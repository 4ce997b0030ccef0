/*
 * Sends object IDs as a single string, set only by the constructor.
 */
package com.sl.animalquarantine.bean.request;

public class GetObjectInfoRequest {
    public GetObjectInfoRequest(String objIDStrs) {
        ObjIDStrs = objIDStrs;
    }

    String ObjIDStrs;

}
