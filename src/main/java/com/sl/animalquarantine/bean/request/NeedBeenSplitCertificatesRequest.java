/*
 * Requests a page of certificates for one receiving object, filtered by certificate type and
 * result type. The page size is passed before the page number.
 */
package com.sl.animalquarantine.bean.request;

public class NeedBeenSplitCertificatesRequest {
    public NeedBeenSplitCertificatesRequest(int receiveObjID, int receiveObjType, int certificateType, int resultType, int pageSize, int pageNumber) {
        ReceiveObjID = receiveObjID;
        ReceiveObjType = receiveObjType;
        CertificateType = certificateType;
        ResultType = resultType;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    int ReceiveObjID;
    int ReceiveObjType;
    int CertificateType;
    int ResultType;
    int pageSize;
    int pageNumber;

}
