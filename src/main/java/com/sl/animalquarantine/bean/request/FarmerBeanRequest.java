/*
 * Only a JSON round trip fills it, since it has neither a constructor with arguments nor setters,
 * so its field names must match greendao.FarmerBean's. ImageJson holds the farmer's photos as one
 * string.
 */
package com.sl.animalquarantine.bean.request;

/**
 * A farmer as the declaration is submitted (Gson copy of greendao.FarmerBean).
 */
public class FarmerBeanRequest {
    private int ObjID;
    private String ObjName;
    private int ObjType;
    private String PhoneNum;
    private String RegisteredAddress;
    private int SSOUserID;
    private String UnifiedCode;
    private int Amount;
    private String FarmerSign;
    private String ImageJson;
    private String DeclarationAndFarmerGuid;
    private int DeclarationAndFarmerID;
    private String DeclarationGuid;
    private String TimeCreated;

}
