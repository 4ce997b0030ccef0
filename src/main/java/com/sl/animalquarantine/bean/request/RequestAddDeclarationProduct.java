/*
 * Wraps the product under DeclarationProduct and passes Other through unchanged.
 */
package com.sl.animalquarantine.bean.request;

/**
 * A product declaration to submit; the second part is always sent empty (null, so left out).
 */
public class RequestAddDeclarationProduct {
    private ProductRequest DeclarationProduct;
    private Object Other;

    /**
     * Both arguments are stored as given; nothing is copied.
     */
    public RequestAddDeclarationProduct(ProductRequest declarationProduct, Object other) {
        DeclarationProduct = declarationProduct;
        Other = other;
    }
}
