/*
 * Carries a user's profile object: its identity and type, region IDs and names from province down
 * to town, addresses, phone, unified code and status values. Nearly every field is read-only
 * through its getter. Only the big-farm flag and the bound farm object ID can be changed after the
 * object is filled.
 */
package com.sl.animalquarantine.bean.login;

public class MySSOUserProfileModelBean {
    private int BindFarmObjID;
    private int CityID;
    private String CityName;
    private String CountyCode;
    private int CountyID;
    private String CountyName;
    private String HomeAddress;
    private int IsBlacklist;
    private int ObjID;
    private String ObjName;
    private int ObjType;
    private String ObjTypeName;
    private int ObjectStatus;
    private String PhoneNum;
    private int ProvinceID;
    private String ProvinceName;
    private String RegisteredAddress;
    private int ReviewStatus;
    private int TownID;
    private String TownName;
    private String UnifiedCode;



    public int getBindFarmObjID() {
        return BindFarmObjID;
    }

    public int getCityID() {
        return CityID;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCountyCode() {
        return CountyCode;
    }

    public int getCountyID() {
        return CountyID;
    }

    public String getCountyName() {
        return CountyName;
    }

    public String getHomeAddress() {
        return HomeAddress;
    }

    public int getObjID() {
        return ObjID;
    }

    public String getObjName() {
        return ObjName;
    }

    public int getObjType() {
        return ObjType;
    }

    public String getObjTypeName() {
        return ObjTypeName;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public int getProvinceID() {
        return ProvinceID;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getRegisteredAddress() {
        return RegisteredAddress;
    }

    public int getReviewStatus() {
        return ReviewStatus;
    }

    public int getTownID() {
        return TownID;
    }

    public String getTownName() {
        return TownName;
    }

    public String getUnifiedCode() {
        return UnifiedCode;
    }

    /**
     * Starts false on a new instance, and setBigFarm is the only shown code that changes it.
     */
    private boolean isBigFarm;
    public boolean isBigFarm() {
        return isBigFarm;
    }

    public void setBigFarm(boolean bigFarm) {
        this.isBigFarm = bigFarm;
    }
    /**
     * One of only two setters here, so the bound farm object ID can be replaced without touching
     * the rest of the profile.
     */
    public void setBindFarmObjID(int bindFarmObjID) {
        BindFarmObjID = bindFarmObjID;
    }

}
