/*
 * Request body for registering or editing a supervised target. Every field is set once through the
 * single positional constructor. Its twenty arguments must come in the declared order, because
 * several neighbours share a type and a swap still compiles.
 */
package com.sl.animalquarantine.bean.request;

/**
 * AddTarget's model: a target (ObjID 0 for a new one) with its person, region and village,
 * position, animal and inventory, the SMS code its phone got, and the uploaded photos' addresses
 * (both ID card sides, the site photos joined by commas).
 */
public class TargetBean {
    int ObjID;
    int ObjType;
    String ObjName;
    String LinkMan;
    String PhoneNum;
    String IDCardNum;
    int RegisteredProvinceID;
    int RegisteredCityID;
    int RegisteredCountyID;
    int RegisteredTownID;
    String RegisteredAddress;
    /**
     * The constructor takes objectX before objectY; both are doubles, so swapped arguments compile
     * without complaint.
     */
    double ObjectX;
    double ObjectY;
    int AnimalType;
    int ActualInventory;
    /**
     * Holds the SMS code sent through the SendVerCode flow, kept as an int.
     */
    int VerCode;
    String RegisteredVillage;
    String IDCardHead;
    String IDCardEmblem;
    /**
     * One string of comma-joined addresses, not a list, so the caller joins the uploaded addresses
     * before building this bean.
     */
    String LivePhotos;

    public TargetBean(int objID, int objType, String objName, String linkMan, String phoneNum, String IDCardNum,
                      int registeredProvinceID, int registeredCityID, int registeredCountyID, int registeredTownID,
                      String registeredAddress, double objectX, double objectY, int animalType, int actualInventory,
                      int verCode, String registeredVillage, String IDCardHead, String IDCardEmblem, String livePhotos) {
        ObjID = objID;
        ObjType = objType;
        ObjName = objName;
        LinkMan = linkMan;
        PhoneNum = phoneNum;
        // IDCardNum, IDCardHead and IDCardEmblem need this. because their parameters share the
        // field names; the other parameters differ from their fields by case.
        this.IDCardNum = IDCardNum;
        RegisteredProvinceID = registeredProvinceID;
        RegisteredCityID = registeredCityID;
        RegisteredCountyID = registeredCountyID;
        RegisteredTownID = registeredTownID;
        RegisteredAddress = registeredAddress;
        ObjectX = objectX;
        ObjectY = objectY;
        AnimalType = animalType;
        ActualInventory = actualInventory;
        VerCode = verCode;
        RegisteredVillage = registeredVillage;
        this.IDCardHead = IDCardHead;
        this.IDCardEmblem = IDCardEmblem;
        LivePhotos = livePhotos;
    }
}
