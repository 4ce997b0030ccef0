/*
 * Bundles a QCReceiveModel and an AnimalBBean into one request, fixed at construction.
 */
package com.sl.animalquarantine.bean.request;

import com.sl.animalquarantine.bean.AnimalBBean;

public class AnimalBQCRequest {
    public AnimalBQCRequest(QCReceiveModel QCReceive, AnimalBBean qcAnimalB) {
        this.QCReceive = QCReceive;
        QCAnimalB = qcAnimalB;
    }

    QCReceiveModel QCReceive;
    AnimalBBean QCAnimalB;
}
