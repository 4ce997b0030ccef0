/*
 * Groups one declaration with its farmer list and earmark list into a single body. The constructor
 * sets all three parts together, and none has an accessor.
 */
package com.sl.animalquarantine.bean.request;

import java.util.List;

public class DeclarationRequest {
    private DeclarationAnimalRequest DeclarationAnimal;
    private List<FarmerBeanRequest> DeclarationAndFarmers;
    private List<EarmarkBeanRequest> DeclarationEarmarks;

    public DeclarationRequest(DeclarationAnimalRequest declarationAnimal, List<FarmerBeanRequest> declarationAndFarmers, List<EarmarkBeanRequest> declarationEarmarks) {
        DeclarationAnimal = declarationAnimal;
        DeclarationAndFarmers = declarationAndFarmers;
        DeclarationEarmarks = declarationEarmarks;
    }
}
