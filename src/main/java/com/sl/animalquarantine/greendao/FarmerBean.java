/*
 * Holds one farm's part of a declaration and moves between screens as JSON through JsonParcelable.
 * Its DeclarationAndFarmerGuid keys it in FarmerDaoHelper and is the farmer guid that ear marks
 * are stored and looked up under. Its DeclarationGuid ties it to its draft.
 */
package com.sl.animalquarantine.greendao;

/**
 * One farmer (养殖场户) of a declaration: the farm, how many animals come from it, its signature
 * (a local file or an uploaded URL) and its photos (ImageJson, a JSON list of ImageJsonBean). The
 * field names are the JSON names of FarmerBeanRequest.
 */
public class FarmerBean extends JsonParcelable {
    public static final Creator<FarmerBean> CREATOR = creator(FarmerBean.class);

    /**
     * ObjID, ObjType and PhoneNum have no accessors. ObjName, RegisteredAddress, SSOUserID,
     * UnifiedCode and DeclarationAndFarmerID have only getters. All of these can be filled only by
     * reflection, as Gson does when a parcel is read.
     */
    private int ObjID;
    private String ObjName;
    private int ObjType;
    private String PhoneNum;
    private String RegisteredAddress;
    private int SSOUserID;
    private String UnifiedCode;
    private int Amount;
    /**
     * Holds either a local file path or an uploaded address; QiniuUploader.upload hands any value
     * that starts with http straight back as its result.
     */
    private String FarmerSign;
    private String ImageJson;
    private String DeclarationAndFarmerGuid;
    private int DeclarationAndFarmerID;
    private String DeclarationGuid;
    private String TimeCreated;

    public String getObjName() {
        return ObjName;
    }

    public String getRegisteredAddress() {
        return RegisteredAddress;
    }

    public int getSSOUserID() {
        return SSOUserID;
    }

    public String getUnifiedCode() {
        return UnifiedCode;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public String getFarmerSign() {
        return FarmerSign;
    }

    public void setFarmerSign(String FarmerSign) {
        this.FarmerSign = FarmerSign;
    }

    public String getImageJson() {
        return ImageJson;
    }

    public void setImageJson(String ImageJson) {
        this.ImageJson = ImageJson;
    }

    public String getDeclarationAndFarmerGuid() {
        return DeclarationAndFarmerGuid;
    }

    public void setDeclarationAndFarmerGuid(String DeclarationAndFarmerGuid) {
        this.DeclarationAndFarmerGuid = DeclarationAndFarmerGuid;
    }

    public int getDeclarationAndFarmerID() {
        return DeclarationAndFarmerID;
    }

    public String getDeclarationGuid() {
        return DeclarationGuid;
    }

    public void setDeclarationGuid(String DeclarationGuid) {
        this.DeclarationGuid = DeclarationGuid;
    }

    public void setTimeCreated(String TimeCreated) {
        this.TimeCreated = TimeCreated;
    }
}
