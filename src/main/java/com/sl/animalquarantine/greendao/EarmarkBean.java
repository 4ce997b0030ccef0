/*
 * Carries one ear mark number together with the guids of its declaration and of its farmer link,
 * and moves between screens as its JSON through JsonParcelable.
 */
package com.sl.animalquarantine.greendao;

/**
 * One ear mark of a declaration, under the farmer it comes from. The field names are the JSON names
 * of EarmarkBeanRequest.
 */
public class EarmarkBean extends JsonParcelable {
    /**
     * Built by creator, so unparcelling reads back the single JSON string that writeToParcel
     * wrote.
     */
    public static final Creator<EarmarkBean> CREATOR = creator(EarmarkBean.class);

    private long Earmark;
    private String DeclarationAndFarmerGuid;
    private String DeclarationGuid;
    /**
     * This field has a setter but no getter; Gson reads the field itself, so the value still
     * travels in the parcel.
     */
    private String TimeCreated;

    public long getEarmark() {
        return Earmark;
    }

    public void setEarmark(long Earmark) {
        this.Earmark = Earmark;
    }

    public String getDeclarationAndFarmerGuid() {
        return DeclarationAndFarmerGuid;
    }

    public void setDeclarationAndFarmerGuid(String DeclarationAndFarmerGuid) {
        this.DeclarationAndFarmerGuid = DeclarationAndFarmerGuid;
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
