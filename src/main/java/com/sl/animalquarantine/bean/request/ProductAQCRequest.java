/*
 * Pairs a QCReceiveModel with a ProductABean as one request body; only the constructor sets
 * either.
 */
package com.sl.animalquarantine.bean.request;

import com.sl.animalquarantine.bean.ProductABean;

public class ProductAQCRequest {
    public ProductAQCRequest(QCReceiveModel QCReceive, ProductABean qcProductAEnter) {
        this.QCReceive = QCReceive;
        QCProductAEnter = qcProductAEnter;
    }

    QCReceiveModel QCReceive;
    ProductABean QCProductAEnter;
}
