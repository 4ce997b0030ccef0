/*
 * Public mutable fields, so each register step writes its part directly into one shared object
 * before it is sent.
 */
package com.sl.animalquarantine.bean.request;

/**
 * Register's model, filled by the register steps: the account (type, phone = login name,
 * password, the SMS code), the identity document, the registered region and village, the animals
 * (a trafficker's ids joined by commas, a farm's one id with its inventory and address).
 */
public class RegisterRequest {
    public int ObjType;
    public String PhoneNum;
    public String Password;
    public String VerificationCode;
    public String ObjName;
    public String IDCardNum;
    public String HomeAddress;
    public String IssuingAuthority;
    public String EffectiveStartDate;
    public String EffectiveEndDate;
    public String LicenseNum;
    public String Principal;
    public String PrincipalTel;
    public int RegisteredProvinceID;
    public int RegisteredCityID;
    public int RegisteredCountyID;
    public int RegisteredTownID;
    public String RegisteredVillage;
    public String RegisteredAddress;
    /**
     * A string for both kinds of account, so a farm's single id is sent as its text, for example
     * "101".
     */
    public String AnimalType;
    /**
     * Left at 0 when no step sets it.
     */
    public int ActualInventory;
}
