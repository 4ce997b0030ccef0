/*
 * Base of the two profile types. It holds the identity, licence, principal and registered-location
 * fields with getters and setters, so one form can fill either subclass through this type. The
 * region and animal type names have getters only: they come back with a loaded profile and are not
 * set locally. Region levels go province, city, county, town, each by an integer id, with the
 * village as free text.
 */
package com.sl.animalquarantine.bean;

/**
 * What the farm (ObjFarmsModel) and the trafficker (ObjTraffickBrokersModel) profiles of
 * GetObjInfo / UpdateObjInfo share: the identity document, the registered region and village; the
 * region and animal names come from the server.
 */
public abstract class ObjModel {
    private String ObjName;
    private String IDCardNum;
    private String HomeAddress;
    private String IssuingAuthority;
    /**
     * The document's validity start and end are kept as strings in whatever form the server sends;
     * nothing here parses or checks them.
     */
    private String EffectiveStartDate;
    private String EffectiveEndDate;
    private String LicenseNum;
    private String Principal;
    private String PrincipalTel;
    /**
     * The three photos are kept as strings, each holding a path or an address.
     */
    private String LicensePhoto;
    private String IDCardHead;
    private String IDCardEmblem;
    private String RegisteredVillage;
    /**
     * Ids of nested regions from province down to town; one never set stays 0.
     */
    private int RegisteredProvinceID;
    private int RegisteredCityID;
    private int RegisteredCountyID;
    private int RegisteredTownID;
    /**
     * Display names with no setters, so changing a region id through its setter does not change
     * the matching name here.
     */
    private String ProvinceName;
    private String CityName;
    private String CountyName;
    private String TownName;
    private String AnimalTypeName;

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String objName) {
        ObjName = objName;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public void setIDCardNum(String iDCardNum) {
        IDCardNum = iDCardNum;
    }

    public String getHomeAddress() {
        return HomeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        HomeAddress = homeAddress;
    }

    public String getIssuingAuthority() {
        return IssuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        IssuingAuthority = issuingAuthority;
    }

    public String getEffectiveStartDate() {
        return EffectiveStartDate;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        EffectiveStartDate = effectiveStartDate;
    }

    public String getEffectiveEndDate() {
        return EffectiveEndDate;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        EffectiveEndDate = effectiveEndDate;
    }

    public String getLicenseNum() {
        return LicenseNum;
    }

    public void setLicenseNum(String licenseNum) {
        LicenseNum = licenseNum;
    }

    public String getPrincipal() {
        return Principal;
    }

    public void setPrincipal(String principal) {
        Principal = principal;
    }

    public String getPrincipalTel() {
        return PrincipalTel;
    }

    public void setPrincipalTel(String principalTel) {
        PrincipalTel = principalTel;
    }

    public String getLicensePhoto() {
        return LicensePhoto;
    }

    public void setLicensePhoto(String licensePhoto) {
        LicensePhoto = licensePhoto;
    }

    public String getIDCardHead() {
        return IDCardHead;
    }

    public void setIDCardHead(String iDCardHead) {
        IDCardHead = iDCardHead;
    }

    public String getIDCardEmblem() {
        return IDCardEmblem;
    }

    public void setIDCardEmblem(String iDCardEmblem) {
        IDCardEmblem = iDCardEmblem;
    }

    public String getRegisteredVillage() {
        return RegisteredVillage;
    }

    public void setRegisteredVillage(String registeredVillage) {
        RegisteredVillage = registeredVillage;
    }

    public int getRegisteredProvinceID() {
        return RegisteredProvinceID;
    }

    public void setRegisteredProvinceID(int registeredProvinceID) {
        RegisteredProvinceID = registeredProvinceID;
    }

    public int getRegisteredCityID() {
        return RegisteredCityID;
    }

    public void setRegisteredCityID(int registeredCityID) {
        RegisteredCityID = registeredCityID;
    }

    public int getRegisteredCountyID() {
        return RegisteredCountyID;
    }

    public void setRegisteredCountyID(int registeredCountyID) {
        RegisteredCountyID = registeredCountyID;
    }

    public int getRegisteredTownID() {
        return RegisteredTownID;
    }

    public void setRegisteredTownID(int registeredTownID) {
        RegisteredTownID = registeredTownID;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public String getCountyName() {
        return CountyName;
    }

    public String getTownName() {
        return TownName;
    }

    public String getAnimalTypeName() {
        return AnimalTypeName;
    }
}
