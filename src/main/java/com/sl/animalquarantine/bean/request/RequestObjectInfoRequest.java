/*
 * Request body for fetching a profile: the constructor stores the object type and the SSO user id,
 * and no other logic runs here.
 */
package com.sl.animalquarantine.bean.request;

/**
 * GetObjInfo's model: whose profile, of which object type.
 */
public class RequestObjectInfoRequest {
    int ObjType;
    int SSOUserID;

    public RequestObjectInfoRequest(int objType, int ssoUserId) {
        ObjType = objType;
        SSOUserID = ssoUserId;
    }
}
