/*
 * Pairs a QCReceiveModel with an AnimalABean as one request; only the constructor sets them.
 */
package com.sl.animalquarantine.bean.request;

import com.sl.animalquarantine.bean.AnimalABean;

public class AnimalAQCRequest {
    public AnimalAQCRequest(QCReceiveModel QCReceive, AnimalABean qcAnimalAEnter) {
        this.QCReceive = QCReceive;
        QCAnimalAEnter = qcAnimalAEnter;
    }

    QCReceiveModel QCReceive;
    AnimalABean QCAnimalAEnter;
}
