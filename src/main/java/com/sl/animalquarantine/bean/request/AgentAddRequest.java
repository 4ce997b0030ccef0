/*
 * Packs everything for adding an agent into one constructor call: the agent's certificate and
 * validity dates, address, phones and name, a verification code, the acting user, and the parent
 * object the agent is added under.
 */
package com.sl.animalquarantine.bean.request;

public class AgentAddRequest {
    /**
     * Takes fourteen arguments, with the end date before the start date and long runs of values of
     * the same type. Swapping two of them still compiles but fills the wrong fields.
     */
    public AgentAddRequest(int agentID, int certificateType, String effectiveEndDate, String effectiveStartDate, String homeAddress, String IDCardNum, String phoneNum, String agentName, int verificationCode, int SSOUserID, int parentObjID, String objName, int parentObjType, String objPhoneNum) {
        AgentID = agentID;
        CertificateType = certificateType;
        EffectiveEndDate = effectiveEndDate;
        EffectiveStartDate = effectiveStartDate;
        HomeAddress = homeAddress;
        this.IDCardNum = IDCardNum;
        PhoneNum = phoneNum;
        AgentName = agentName;
        VerificationCode = verificationCode;
        this.SSOUserID = SSOUserID;
        ParentObjID = parentObjID;
        ObjName = objName;
        ParentObjType = parentObjType;
        ObjPhoneNum = objPhoneNum;
    }

    int AgentID;
    int CertificateType;
    String EffectiveEndDate;
    String EffectiveStartDate;
    String HomeAddress;
    String IDCardNum;
    String PhoneNum;
    String AgentName;
    int VerificationCode;
    int  SSOUserID;
    int ParentObjID;
    String ObjName;
    int ParentObjType;
    String ObjPhoneNum;
}
