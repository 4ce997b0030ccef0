/*
 * Builds the body for adding earmarks to one declaration-and-farmer record: the record's ID, its
 * amount and a list of earmark entries. The outer constructor takes all three values at once. Each
 * nested entry is built the same way from its five values, and setters can replace any value
 * afterwards.
 */
package com.sl.animalquarantine.bean.request;

import java.util.List;

public class AddDeclarationEarmarkRequest {

    private int DeclarationAndFarmerID;
    private int DeclarationAndFarmerAmount;
    /**
     * Reached through getDeclarationAndFarmers and setDeclarationAndFarmers, whose names differ
     * from this field's. Callers use those accessor names, but the value is stored here as
     * DeclarationEarmarks.
     */
    private List<DeclarationAndFarmersBean> DeclarationEarmarks;

    /**
     * Stores the list reference it receives, so later changes the caller makes to that list show
     * up in this request; a null list is kept as null.
     */
    public AddDeclarationEarmarkRequest(int declarationAndFarmerID, int declarationAndFarmerAmount, List<DeclarationAndFarmersBean> declarationEarmarks) {
        DeclarationAndFarmerID = declarationAndFarmerID;
        DeclarationAndFarmerAmount = declarationAndFarmerAmount;
        DeclarationEarmarks = declarationEarmarks;
    }

    public int getDeclarationAndFarmerAmount() {
        return DeclarationAndFarmerAmount;
    }

    public int getDeclarationAndFarmerID() {
        return DeclarationAndFarmerID;
    }

    public List<DeclarationAndFarmersBean> getDeclarationAndFarmers() {
        return DeclarationEarmarks;
    }

    public void setDeclarationAndFarmerAmount(int DeclarationAndFarmerAmount) {
        this.DeclarationAndFarmerAmount = DeclarationAndFarmerAmount;
    }

    public void setDeclarationAndFarmerID(int DeclarationAndFarmerID) {
        this.DeclarationAndFarmerID = DeclarationAndFarmerID;
    }

    public void setDeclarationAndFarmers(List<DeclarationAndFarmersBean> DeclarationEarmarks) {
        this.DeclarationEarmarks = DeclarationEarmarks;
    }

    /**
     * One earmark entry, tied to a declaration by its GUID and to a user by ObjSSOUserID. It is
     * static, so it is built without an outer request instance.
     */
    public static class DeclarationAndFarmersBean {
        private int DeclarationEarmarkID;
        private String DeclarationGuid;
        private String Earmark;
        private int ObjSSOUserID;
        private int Status;

        public DeclarationAndFarmersBean(int declarationEarmarkID, String declarationGuid, String earmark, int objSSOUserID, int status) {
            DeclarationEarmarkID = declarationEarmarkID;
            DeclarationGuid = declarationGuid;
            Earmark = earmark;
            ObjSSOUserID = objSSOUserID;
            Status = status;
        }

        public int getDeclarationEarmarkID() {
            return DeclarationEarmarkID;
        }

        public String getDeclarationGuid() {
            return DeclarationGuid;
        }

        public String getEarmark() {
            return Earmark;
        }

        public int getObjSSOUserID() {
            return ObjSSOUserID;
        }

        public int getStatus() {
            return Status;
        }

        public void setDeclarationEarmarkID(int DeclarationEarmarkID) {
            this.DeclarationEarmarkID = DeclarationEarmarkID;
        }

        public void setDeclarationGuid(String DeclarationGuid) {
            this.DeclarationGuid = DeclarationGuid;
        }

        public void setEarmark(String Earmark) {
            this.Earmark = Earmark;
        }

        public void setObjSSOUserID(int ObjSSOUserID) {
            this.ObjSSOUserID = ObjSSOUserID;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
