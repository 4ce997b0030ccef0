/*
 * Holds every value of one product declaration as plain fields with getters and setters, and is
 * Serializable so it can be written whole. ProductDaoHelper saves it under DeclarationGuid. Unset
 * numbers stay 0 and unset strings stay null, so a half-filled bean can still be saved. The fields
 * fall into groups: amount, start place, destination with region names, declaring object, owner,
 * production unit, source and transport.
 */
package com.sl.animalquarantine.greendao;

import java.io.Serializable;

/**
 * A product declaration (分销申请): the source certificate, the declaring object, owner, start and
 * destination, transport and amount. Kept as a draft by ProductDaoHelper and cached as the last one
 * sent; its fields are the JSON names of bean.request.ProductRequest.
 */
public class ProductBean implements Serializable {
    /**
     * Amount and Equivalent are doubles, so fractional values are kept; every other number in this
     * class is an int.
     */
    private double Amount;
    /**
     * AmountUnitType, AnimalSecondType, BatchGroupCode, CertificateType, Equivalent and Remarks
     * have setters but no getters, so nothing in this class reads them back; they leave the object
     * only through serialization.
     */
    private int AmountUnitType;
    private int AnimalSecondType;
    private String BatchGroupCode;
    /**
     * All the Begin fields have only setters, unlike the End fields, so a stored bean cannot give
     * back its start place through this class.
     */
    private String BeginAddress;
    private int BeginCityRegionID;
    private int BeginCountyRegionID;
    private String BeginPlaceName;
    private int BeginPlaceType;
    private int BeginProvinceRegionID;
    /**
     * CarrierName and CarrierTel have both a getter and a setter, as do LicensePlate,
     * TransportType, VehicleID and Disinfection, so callers can read these back from a stored
     * bean.
     */
    private String CarrierName;
    private String CarrierTel;
    private int CertificateType;
    /**
     * DeclarationCode is separate from DeclarationGuid and has only a setter; the DAO never uses
     * it.
     */
    private String DeclarationCode;
    /**
     * DeclarationGuid is the key that ProductDaoHelper saves and looks up by; if it is changed
     * before a save, the save matches the row of the new guid, not the old one.
     */
    private String DeclarationGuid;
    private String Disinfection;
    /**
     * Each End region has an int ID and a String name stored side by side, and setting one never
     * updates the other, so callers must set both to keep them matching.
     */
    private String EndAddress;
    private int EndCityRegionID;
    private String EndCityRegionIDName;
    private int EndCountyRegionID;
    private String EndCountyRegionIDName;
    private String EndPlaceName;
    private int EndPlaceType;
    private int EndProvinceRegionID;
    private String EndProvinceRegionIDName;
    private double Equivalent;
    /**
     * IsSplit is an int rather than a boolean, so it holds whatever number the caller sets; the
     * class puts no range on it.
     */
    private int IsSplit;
    private String LicensePlate;
    /**
     * All the Obj fields are write-only here; ObjID and ObjType are ints that stay 0 when a caller
     * never sets them.
     */
    private String ObjAddress;
    private int ObjCityRegionID;
    private int ObjCountyRegionID;
    private int ObjID;
    private String ObjName;
    private String ObjPrincipal;
    private int ObjProvinceRegionID;
    private String ObjTel;
    private int ObjType;
    /**
     * OwnerID, OwnerName and OwnerTel each have a getter and a setter, so the owner can be read
     * back as a unit.
     */
    private int OwnerID;
    private String OwnerName;
    private String OwnerTel;
    /**
     * ProductFirstType and ProductSecondType are write-only ints, while ProductTypeName has a
     * getter, so only the name can be read back from a stored bean.
     */
    private int ProductFirstType;
    private int ProductSecondType;
    private String ProductTypeName;
    /**
     * All the Production fields are write-only; ProductionUnitRegionCode is a String, while the
     * other production-unit region values are int IDs.
     */
    private String ProductionAddress;
    private String ProductionUnitAddress;
    private int ProductionUnitCityID;
    private int ProductionUnitCountyID;
    private String ProductionUnitName;
    private int ProductionUnitPlaceType;
    private int ProductionUnitProvinceID;
    private String ProductionUnitRegionCode;
    private String Remarks;
    /**
     * The Source fields are write-only and are set independently of one another; nothing here ties
     * their values to each other.
     */
    private String SourceObjAddress;
    private int SourceQCProductID;
    private int SourceQCType;
    private String SourceQuarantineFlagNum;
    private int TransportType;
    private int ValidityPeriodType;
    /**
     * VehicleID stays 0 when no vehicle was set, so this field alone cannot tell an unset vehicle
     * from an ID of 0.
     */
    private int VehicleID;

    public double getAmount() {
        return Amount;
    }

    /**
     * Each setter names its parameter in lower camel case, so the bare assignment reaches the
     * capitalised field without needing this; the same holds for every setter below.
     */
    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setAmountUnitType(int amountUnitType) {
        AmountUnitType = amountUnitType;
    }

    public void setAnimalSecondType(int animalSecondType) {
        AnimalSecondType = animalSecondType;
    }

    public void setBatchGroupCode(String batchGroupCode) {
        BatchGroupCode = batchGroupCode;
    }

    public void setBeginAddress(String beginAddress) {
        BeginAddress = beginAddress;
    }

    public void setBeginCityRegionID(int beginCityRegionID) {
        BeginCityRegionID = beginCityRegionID;
    }

    public void setBeginCountyRegionID(int beginCountyRegionID) {
        BeginCountyRegionID = beginCountyRegionID;
    }

    public void setBeginPlaceName(String beginPlaceName) {
        BeginPlaceName = beginPlaceName;
    }

    public void setBeginPlaceType(int beginPlaceType) {
        BeginPlaceType = beginPlaceType;
    }

    public void setBeginProvinceRegionID(int beginProvinceRegionID) {
        BeginProvinceRegionID = beginProvinceRegionID;
    }

    public String getCarrierName() {
        return CarrierName;
    }

    public void setCarrierName(String carrierName) {
        CarrierName = carrierName;
    }

    public String getCarrierTel() {
        return CarrierTel;
    }

    public void setCarrierTel(String carrierTel) {
        CarrierTel = carrierTel;
    }

    public void setCertificateType(int certificateType) {
        CertificateType = certificateType;
    }

    public void setDeclarationCode(String declarationCode) {
        DeclarationCode = declarationCode;
    }

    public String getDeclarationGuid() {
        return DeclarationGuid;
    }

    public void setDeclarationGuid(String declarationGuid) {
        DeclarationGuid = declarationGuid;
    }

    public String getDisinfection() {
        return Disinfection;
    }

    public void setDisinfection(String disinfection) {
        Disinfection = disinfection;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public void setEndAddress(String endAddress) {
        EndAddress = endAddress;
    }

    public int getEndCityRegionID() {
        return EndCityRegionID;
    }

    public void setEndCityRegionID(int endCityRegionID) {
        EndCityRegionID = endCityRegionID;
    }

    public String getEndCityRegionIDName() {
        return EndCityRegionIDName;
    }

    public void setEndCityRegionIDName(String endCityRegionIDName) {
        EndCityRegionIDName = endCityRegionIDName;
    }

    public int getEndCountyRegionID() {
        return EndCountyRegionID;
    }

    public void setEndCountyRegionID(int endCountyRegionID) {
        EndCountyRegionID = endCountyRegionID;
    }

    public String getEndCountyRegionIDName() {
        return EndCountyRegionIDName;
    }

    public void setEndCountyRegionIDName(String endCountyRegionIDName) {
        EndCountyRegionIDName = endCountyRegionIDName;
    }

    public String getEndPlaceName() {
        return EndPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        EndPlaceName = endPlaceName;
    }

    public int getEndPlaceType() {
        return EndPlaceType;
    }

    public void setEndPlaceType(int endPlaceType) {
        EndPlaceType = endPlaceType;
    }

    public int getEndProvinceRegionID() {
        return EndProvinceRegionID;
    }

    public void setEndProvinceRegionID(int endProvinceRegionID) {
        EndProvinceRegionID = endProvinceRegionID;
    }

    public String getEndProvinceRegionIDName() {
        return EndProvinceRegionIDName;
    }

    public void setEndProvinceRegionIDName(String endProvinceRegionIDName) {
        EndProvinceRegionIDName = endProvinceRegionIDName;
    }

    public void setEquivalent(double equivalent) {
        Equivalent = equivalent;
    }

    public void setIsSplit(int isSplit) {
        IsSplit = isSplit;
    }

    public String getLicensePlate() {
        return LicensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        LicensePlate = licensePlate;
    }

    public void setObjAddress(String objAddress) {
        ObjAddress = objAddress;
    }

    public void setObjCityRegionID(int objCityRegionID) {
        ObjCityRegionID = objCityRegionID;
    }

    public void setObjCountyRegionID(int objCountyRegionID) {
        ObjCountyRegionID = objCountyRegionID;
    }

    public void setObjID(int objID) {
        ObjID = objID;
    }

    public void setObjName(String objName) {
        ObjName = objName;
    }

    public void setObjPrincipal(String objPrincipal) {
        ObjPrincipal = objPrincipal;
    }

    public void setObjProvinceRegionID(int objProvinceRegionID) {
        ObjProvinceRegionID = objProvinceRegionID;
    }

    public void setObjTel(String objTel) {
        ObjTel = objTel;
    }

    public void setObjType(int objType) {
        ObjType = objType;
    }

    public int getOwnerID() {
        return OwnerID;
    }

    public void setOwnerID(int ownerID) {
        OwnerID = ownerID;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public String getOwnerTel() {
        return OwnerTel;
    }

    public void setOwnerTel(String ownerTel) {
        OwnerTel = ownerTel;
    }

    public void setProductFirstType(int productFirstType) {
        ProductFirstType = productFirstType;
    }

    public void setProductSecondType(int productSecondType) {
        ProductSecondType = productSecondType;
    }

    public String getProductTypeName() {
        return ProductTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        ProductTypeName = productTypeName;
    }

    public void setProductionAddress(String productionAddress) {
        ProductionAddress = productionAddress;
    }

    public void setProductionUnitAddress(String productionUnitAddress) {
        ProductionUnitAddress = productionUnitAddress;
    }

    public void setProductionUnitCityID(int productionUnitCityID) {
        ProductionUnitCityID = productionUnitCityID;
    }

    public void setProductionUnitCountyID(int productionUnitCountyID) {
        ProductionUnitCountyID = productionUnitCountyID;
    }

    public void setProductionUnitName(String productionUnitName) {
        ProductionUnitName = productionUnitName;
    }

    public void setProductionUnitPlaceType(int productionUnitPlaceType) {
        ProductionUnitPlaceType = productionUnitPlaceType;
    }

    public void setProductionUnitProvinceID(int productionUnitProvinceID) {
        ProductionUnitProvinceID = productionUnitProvinceID;
    }

    public void setProductionUnitRegionCode(String productionUnitRegionCode) {
        ProductionUnitRegionCode = productionUnitRegionCode;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setSourceObjAddress(String sourceObjAddress) {
        SourceObjAddress = sourceObjAddress;
    }

    public void setSourceQCProductID(int sourceQCProductID) {
        SourceQCProductID = sourceQCProductID;
    }

    public void setSourceQCType(int sourceQCType) {
        SourceQCType = sourceQCType;
    }

    public void setSourceQuarantineFlagNum(String sourceQuarantineFlagNum) {
        SourceQuarantineFlagNum = sourceQuarantineFlagNum;
    }

    public int getTransportType() {
        return TransportType;
    }

    public void setTransportType(int transportType) {
        TransportType = transportType;
    }

    public int getValidityPeriodType() {
        return ValidityPeriodType;
    }

    public void setValidityPeriodType(int validityPeriodType) {
        ValidityPeriodType = validityPeriodType;
    }

    public int getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(int vehicleID) {
        VehicleID = vehicleID;
    }
}
