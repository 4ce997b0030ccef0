/*
 * Body fixed at construction, pairing a declaration id with a certificate type code.
 */
package com.sl.animalquarantine.bean.request;

/**
 * Asks for the acceptance (受理) of one declaration.
 */
public class GetDeclarationAcceptedInfoRequest {
    private int DeclarationID;
    /**
     * A certificate type code of the same kind as the one QueryQCertificateRequest sends.
     */
    private int CertificateType;

    public GetDeclarationAcceptedInfoRequest(int declarationID, int certificateType) {
        DeclarationID = declarationID;
        CertificateType = certificateType;
    }
}
