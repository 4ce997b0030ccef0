/*
 * Holds only the number given to the constructor, and has no getter.
 */
package com.sl.animalquarantine.bean;

/**
 * A product A certificate entered by hand on receipt (ProductAQCRequest.QCProductAEnter): its number.
 */
public class ProductABean {
    public ProductABean(String QCCode) {
        this.QCCode = QCCode;
    }

    String QCCode;
}
