/*
 * Lists the fields of an animal declaration: quantities and units, animal types, source and
 * destination regions and places, people and vehicle details, status and images. The class has no
 * constructor, getters or setters. Within the shown code, an instance therefore keeps its default
 * values.
 */
package com.sl.animalquarantine.bean.request;

public class DeclarationAnimalRequest {

    private String StatusName;
    /**
     * Most numbers are Integer, so an unset value stays null rather than 0. Only
     * DeclarationPersonType, OwnerCertificateType and VehicleNumberColor are primitive ints and
     * start at 0, and AveragePrice is a double that starts at 0.0.
     */
    private Integer AgencyID;
    private String AgencyName;
    private Integer Amount;
    private String AmountUnitName;
    private Integer AmountUnitType;
    private Integer AnimalSecondType;
    private String AnimalSecondTypeName;
    private Integer AnimalThirdType;
    private String AnimalThirdTypeName;
    private String AnimalTypeName;
    private double AveragePrice;
    private String BeginPlaceFull;
    private String BeginPlaceName;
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
    private Integer EffectType;
    private String EndAddress;
    private Integer EndCityRegionID;
    private String EndCityRegionName;
    private Integer EndCountyRegionID;
    private String EndCountyRegionName;
    private Integer EndObjectID;
    private String EndPlaceFull;
    private String EndPlaceName;
    private Integer EndPlaceType;
    private Integer EndProvinceRegionID;
    private String EndProvinceRegionName;
    private Integer FarmerCount;
    private String IDCardNum;
    /**
     * Holds image data as one JSON string rather than a list; its layout is not defined here.
     */
    private String ImageJson;
    private Integer IsEliminate;
    private String LicenseNum;
    private String LicensePlate;
    private int OwnerCertificateType;
    private Integer OwnerID;
    private String OwnerName;
    private String OwnerTel;
    private String Remarks;
    private Integer ReviewerSSOUserID;
    private String SourceAddress;
    private Integer SourceCityRegionID;
    private String SourceCityRegionName;
    private Integer SourceCountyRegionID;
    private String SourceCountyRegionName;
    private Integer SourceProvinceRegionID;
    private String SourceProvinceRegionName;
    private Integer Status;
    private String TraffickerSign;
    private Integer TransportType;
    private Integer ValidityPeriodType;
    private Integer VehicleID;
    private int VehicleNumberColor;
}
