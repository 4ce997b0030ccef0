/*
 * Bundles a QCReceiveModel and a ProductBBean into one request, both fixed at construction.
 */
package com.sl.animalquarantine.bean.request;

import com.sl.animalquarantine.bean.ProductBBean;

public class ProductBQCRequest {
    public ProductBQCRequest(QCReceiveModel QCReceive, ProductBBean qcProductB) {
        this.QCReceive = QCReceive;
        QCProductB = qcProductB;
    }

    QCReceiveModel QCReceive;
    ProductBBean QCProductB;
}
