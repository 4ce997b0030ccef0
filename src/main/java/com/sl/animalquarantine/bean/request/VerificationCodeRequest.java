/*
 * Request body for sending an SMS code, with two constructors that fill the same three fields.
 */
package com.sl.animalquarantine.bean.request;

/**
 * SendVerCode's model: the phone the SMS code goes to, the code type (the screens send 2) and,
 * from the register screens, the object type of the account being registered (0 otherwise).
 */
public class VerificationCodeRequest {
    int ObjType;
    int CodeType;
    String PhoneNum;

    /**
     * For screens outside registration: delegates with ObjType 0, so (2, phone) builds ObjType 0,
     * CodeType 2 and that phone.
     */
    public VerificationCodeRequest(int codeType, String phoneNum) {
        this(0, codeType, phoneNum);
    }

    public VerificationCodeRequest(int objType, int codeType, String phoneNum) {
        ObjType = objType;
        CodeType = codeType;
        PhoneNum = phoneNum;
    }
}
