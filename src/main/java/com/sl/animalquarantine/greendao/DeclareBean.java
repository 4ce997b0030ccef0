/*
 * Holds a declaration as a plain mutable bean with no logic beyond getters and setters. Some
 * fields have only a getter, some only a setter and some neither, so what Java code can read or
 * write differs by field. Primitive fields start at 0 or 0.0, while the boxed Integer fields start
 * at null, which lets only those few tell an absent value from zero. Gson with default naming uses
 * each field name as the JSON key, so renaming a field changes the key written and read.
 */
package com.sl.animalquarantine.greendao;

/**
 * The animal part of a declaration: a local draft (Status 0, kept by DeclareDaoHelper) or a record
 * from the server. The field names are the JSON names of DeclarationAnimalRequest, which Gson copies
 * it into; VehicleStatus, UpdatedBy, TimeCreated and Jurisdiction (the agency's jurisdiction list as
 * JSON) are the draft's own.
 */
public class DeclareBean {
    /**
     * Has a getter but no setter, so its value can only come from filling the object reflectively,
     * such as by Gson, never from app code calling this class.
     */
    private String StatusName;
    /**
     * AgencyID and AgencyName are set separately, and the bean does not keep the name in step with
     * the ID.
     */
    private int AgencyID;
    private String AgencyName;
    /**
     * An int, so fractional amounts cannot be stored. The unit lives separately in AmountUnitType
     * and AmountUnitName, which are also set independently of each other.
     */
    private int Amount;
    private String AmountUnitName;
    private int AmountUnitType;
    private int AnimalSecondType;
    private String AnimalSecondTypeName;
    private int AnimalThirdType;
    private String AnimalThirdTypeName;
    private String AnimalTypeName;
    /**
     * A double, so it reads 0.0 when unset and can keep fractional prices.
     */
    private double AveragePrice;
    private String BeginPlaceFull;
    private String BeginPlaceName;
    /**
     * One of the boxed Integer fields, along with DeclarationEarmarkCount, DeclarationID,
     * IsEliminate and ReviewerSSOUserID. Each is null when unset instead of 0.
     */
    private Integer BeginPlaceType;
    private String CarrierName;
    private String CarrierTel;
    private String DeclaraUserName;
    private String DeclaraUserTel;
    private String DeclarationCode;
    private Integer DeclarationEarmarkCount;
    private String DeclarationGuid;
    private Integer DeclarationID;
    private int DeclarationPersonType;
    private String Disinfection;
    private int EffectType;
    private String EndAddress;
    /**
     * EndCityRegionID has a setter, but EndCityRegionName has only a getter, so after
     * setEndCityRegionID the name may still be the old one. The end province ID and name have the
     * same split.
     */
    private int EndCityRegionID;
    private String EndCityRegionName;
    private int EndCountyRegionID;
    private String EndCountyRegionName;
    private int EndObjectID;
    private String EndPlaceFull;
    private String EndPlaceName;
    private int EndPlaceType;
    private int EndProvinceRegionID;
    private String EndProvinceRegionName;
    private int FarmerCount;
    private String IDCardNum;
    /**
     * A String, so Gson writes whatever it holds as one quoted JSON value and never parses its
     * contents.
     */
    private String ImageJson;
    private Integer IsEliminate;
    private String LicenseNum;
    private String LicensePlate;
    private int OwnerCertificateType;
    private int OwnerID;
    private String OwnerName;
    private String OwnerTel;
    private String Remarks;
    private Integer ReviewerSSOUserID;
    private String SourceAddress;
    /**
     * Each source region ID and name has its own setter, so callers must set both together to keep
     * them in step.
     */
    private int SourceCityRegionID;
    private String SourceCityRegionName;
    private int SourceCountyRegionID;
    private String SourceCountyRegionName;
    private int SourceProvinceRegionID;
    private String SourceProvinceRegionName;
    /**
     * Reads 0 when never set, the same value the class comment gives drafts. A bean filled from
     * JSON that lacks Status therefore looks like a draft.
     */
    private int Status;
    private String TraffickerSign;
    private int TransportType;
    private int ValidityPeriodType;
    private int VehicleID;
    private int VehicleNumberColor;
    private int VehicleStatus;
    private int UpdatedBy;
    /**
     * Free text; this bean applies no date format or parsing.
     */
    private String TimeCreated;
    /**
     * Stored as a String although it holds JSON, so the row's JSON nests it as an escaped string,
     * and readers must parse it a second time.
     */
    private String Jurisdiction;
    private int CertificateType;
    private int CertificateStatus;
    /**
     * Only a getter exists, so the reason is read from filled data and cannot be set from app
     * code.
     */
    private String RejectReason;

    public String getStatusName() {
        return StatusName;
    }

    public int getAgencyID() {
        return AgencyID;
    }

    /**
     * Like every setter here, stores the argument unchanged, with no range or null check.
     */
    public void setAgencyID(int AgencyID) {
        this.AgencyID = AgencyID;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public void setAgencyName(String AgencyName) {
        this.AgencyName = AgencyName;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public String getAmountUnitName() {
        return AmountUnitName;
    }

    public void setAmountUnitName(String AmountUnitName) {
        this.AmountUnitName = AmountUnitName;
    }

    public int getAmountUnitType() {
        return AmountUnitType;
    }

    public void setAmountUnitType(int AmountUnitType) {
        this.AmountUnitType = AmountUnitType;
    }

    public int getAnimalSecondType() {
        return AnimalSecondType;
    }

    public void setAnimalSecondType(int AnimalSecondType) {
        this.AnimalSecondType = AnimalSecondType;
    }

    public int getAnimalThirdType() {
        return AnimalThirdType;
    }

    public void setAnimalThirdType(int AnimalThirdType) {
        this.AnimalThirdType = AnimalThirdType;
    }

    public String getAnimalTypeName() {
        return AnimalTypeName;
    }

    public void setAnimalTypeName(String AnimalTypeName) {
        this.AnimalTypeName = AnimalTypeName;
    }

    public double getAveragePrice() {
        return AveragePrice;
    }

    public void setAveragePrice(double AveragePrice) {
        this.AveragePrice = AveragePrice;
    }

    public String getCarrierName() {
        return CarrierName;
    }

    public void setCarrierName(String CarrierName) {
        this.CarrierName = CarrierName;
    }

    public String getCarrierTel() {
        return CarrierTel;
    }

    public void setCarrierTel(String CarrierTel) {
        this.CarrierTel = CarrierTel;
    }

    /**
     * DeclaraUserName and DeclaraUserTel can be set but have no getter here, so their values leave
     * the bean only through reflection such as Gson's serialization.
     */
    public void setDeclaraUserName(String DeclaraUserName) {
        this.DeclaraUserName = DeclaraUserName;
    }

    public void setDeclaraUserTel(String DeclaraUserTel) {
        this.DeclaraUserTel = DeclaraUserTel;
    }

    public String getDeclarationGuid() {
        return DeclarationGuid;
    }

    public void setDeclarationGuid(String DeclarationGuid) {
        this.DeclarationGuid = DeclarationGuid;
    }

    /**
     * Returns the Integer as is; a caller that unboxes it into an int gets a NullPointerException
     * while it is null.
     */
    public Integer getDeclarationID() {
        return DeclarationID;
    }

    /**
     * Accepts null, which is the unset state of this boxed field.
     */
    public void setDeclarationID(Integer DeclarationID) {
        this.DeclarationID = DeclarationID;
    }

    /**
     * Like DeclaraUserName, this field is write-only in this class, and so are
     * OwnerCertificateType, FarmerCount, SourceAddress, UpdatedBy and CertificateStatus.
     */
    public void setDeclarationPersonType(int DeclarationPersonType) {
        this.DeclarationPersonType = DeclarationPersonType;
    }

    public String getDisinfection() {
        return Disinfection;
    }

    public void setDisinfection(String Disinfection) {
        this.Disinfection = Disinfection;
    }

    public int getEffectType() {
        return EffectType;
    }

    public void setEffectType(int EffectType) {
        this.EffectType = EffectType;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public void setEndAddress(String EndAddress) {
        this.EndAddress = EndAddress;
    }

    public int getEndCityRegionID() {
        return EndCityRegionID;
    }

    public void setEndCityRegionID(int EndCityRegionID) {
        this.EndCityRegionID = EndCityRegionID;
    }

    public String getEndCityRegionName() {
        return EndCityRegionName;
    }

    public int getEndCountyRegionID() {
        return EndCountyRegionID;
    }

    public void setEndCountyRegionID(int EndCountyRegionID) {
        this.EndCountyRegionID = EndCountyRegionID;
    }

    public String getEndCountyRegionName() {
        return EndCountyRegionName;
    }

    /**
     * Unlike the end city and province names, the end county name has a setter, so it can be
     * changed together with setEndCountyRegionID.
     */
    public void setEndCountyRegionName(String EndCountyRegionName) {
        this.EndCountyRegionName = EndCountyRegionName;
    }

    public int getEndObjectID() {
        return EndObjectID;
    }

    public void setEndObjectID(int EndObjectID) {
        this.EndObjectID = EndObjectID;
    }

    public String getEndPlaceName() {
        return EndPlaceName;
    }

    public void setEndPlaceName(String EndPlaceName) {
        this.EndPlaceName = EndPlaceName;
    }

    public int getEndPlaceType() {
        return EndPlaceType;
    }

    public void setEndPlaceType(int EndPlaceType) {
        this.EndPlaceType = EndPlaceType;
    }

    public int getEndProvinceRegionID() {
        return EndProvinceRegionID;
    }

    public void setEndProvinceRegionID(int EndProvinceRegionID) {
        this.EndProvinceRegionID = EndProvinceRegionID;
    }

    public String getEndProvinceRegionName() {
        return EndProvinceRegionName;
    }

    /**
     * Takes any int. The bean does not count farmers itself, so the caller must keep this number
     * in step.
     */
    public void setFarmerCount(int FarmerCount) {
        this.FarmerCount = FarmerCount;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public void setIDCardNum(String IDCardNum) {
        this.IDCardNum = IDCardNum;
    }

    public String getImageJson() {
        return ImageJson;
    }

    public void setImageJson(String ImageJson) {
        this.ImageJson = ImageJson;
    }

    public String getLicenseNum() {
        return LicenseNum;
    }

    public void setLicenseNum(String LicenseNum) {
        this.LicenseNum = LicenseNum;
    }

    public String getLicensePlate() {
        return LicensePlate;
    }

    public void setLicensePlate(String LicensePlate) {
        this.LicensePlate = LicensePlate;
    }

    public void setOwnerCertificateType(int OwnerCertificateType) {
        this.OwnerCertificateType = OwnerCertificateType;
    }

    public int getOwnerID() {
        return OwnerID;
    }

    public void setOwnerID(int OwnerID) {
        this.OwnerID = OwnerID;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String OwnerName) {
        this.OwnerName = OwnerName;
    }

    public String getOwnerTel() {
        return OwnerTel;
    }

    public void setOwnerTel(String OwnerTel) {
        this.OwnerTel = OwnerTel;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public void setSourceAddress(String SourceAddress) {
        this.SourceAddress = SourceAddress;
    }

    public int getSourceCityRegionID() {
        return SourceCityRegionID;
    }

    public void setSourceCityRegionID(int SourceCityRegionID) {
        this.SourceCityRegionID = SourceCityRegionID;
    }

    public String getSourceCityRegionName() {
        return SourceCityRegionName;
    }

    public void setSourceCityRegionName(String SourceCityRegionName) {
        this.SourceCityRegionName = SourceCityRegionName;
    }

    public int getSourceCountyRegionID() {
        return SourceCountyRegionID;
    }

    public void setSourceCountyRegionID(int SourceCountyRegionID) {
        this.SourceCountyRegionID = SourceCountyRegionID;
    }

    public String getSourceCountyRegionName() {
        return SourceCountyRegionName;
    }

    public void setSourceCountyRegionName(String SourceCountyRegionName) {
        this.SourceCountyRegionName = SourceCountyRegionName;
    }

    public int getSourceProvinceRegionID() {
        return SourceProvinceRegionID;
    }

    public void setSourceProvinceRegionID(int SourceProvinceRegionID) {
        this.SourceProvinceRegionID = SourceProvinceRegionID;
    }

    public String getSourceProvinceRegionName() {
        return SourceProvinceRegionName;
    }

    public void setSourceProvinceRegionName(String SourceProvinceRegionName) {
        this.SourceProvinceRegionName = SourceProvinceRegionName;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Takes any int; the bean keeps no list of valid statuses, so a wrong value is stored as
     * given.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getTransportType() {
        return TransportType;
    }

    public void setTransportType(int TransportType) {
        this.TransportType = TransportType;
    }

    public int getValidityPeriodType() {
        return ValidityPeriodType;
    }

    public void setValidityPeriodType(int ValidityPeriodType) {
        this.ValidityPeriodType = ValidityPeriodType;
    }

    public int getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(int VehicleID) {
        this.VehicleID = VehicleID;
    }

    public int getVehicleNumberColor() {
        return VehicleNumberColor;
    }

    public void setVehicleNumberColor(int VehicleNumberColor) {
        this.VehicleNumberColor = VehicleNumberColor;
    }

    public int getVehicleStatus() {
        return VehicleStatus;
    }

    public void setVehicleStatus(int VehicleStatus) {
        this.VehicleStatus = VehicleStatus;
    }

    public void setUpdatedBy(int UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }

    public String getTimeCreated() {
        return TimeCreated;
    }

    public void setTimeCreated(String TimeCreated) {
        this.TimeCreated = TimeCreated;
    }

    public String getJurisdiction() {
        return Jurisdiction;
    }

    /**
     * Expects the JSON text itself, so callers must serialize the list before passing it.
     */
    public void setJurisdiction(String Jurisdiction) {
        this.Jurisdiction = Jurisdiction;
    }

    public int getCertificateType() {
        return CertificateType;
    }

    /**
     * CertificateType has both getter and setter, while CertificateStatus has only a setter, so a
     * status set here cannot be read back through this class.
     */
    public void setCertificateType(int CertificateType) {
        this.CertificateType = CertificateType;
    }

    public void setCertificateStatus(int CertificateStatus) {
        this.CertificateStatus = CertificateStatus;
    }

    public String getRejectReason() {
        return RejectReason;
    }
}
