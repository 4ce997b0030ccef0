/*
 * Read-only certificate row with its number, product type name and status. The guid is kept but no
 * getter exposes it.
 */
package com.sl.animalquarantine.bean;

/**
 * A product B certificate as the 收证 search lists it and the receipt sends it back
 * (ProductBQCRequest.QCProductB). CertificateStatus 10: issued and not yet received.
 */
public class ProductBBean {
    private String QCGuid;
    private String QCCode;
    private String ProductTypeName;
    private int CertificateStatus;

    public String getQCCode() {
        return QCCode;
    }

    public String getProductTypeName() {
        return ProductTypeName;
    }

    /**
     * Compare with 10 to tell a certificate that is still waiting to be received.
     */
    public int getCertificateStatus() {
        return CertificateStatus;
    }
}
