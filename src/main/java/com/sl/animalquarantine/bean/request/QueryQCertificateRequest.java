/*
 * Body fixed at construction; the guid is sent exactly as given.
 */
package com.sl.animalquarantine.bean.request;

/**
 * One certificate by its type and guid.
 */
public class QueryQCertificateRequest {
    private int CertificateType;
    private String QCGuid;

    public QueryQCertificateRequest(int certificateType, String qcGuid) {
        CertificateType = certificateType;
        QCGuid = qcGuid;
    }
}
