package com.sl.animalquarantine.bean;

/**
 * An animal B certificate received (AnimalBQCRequest.QCAnimalB); no screen fills one.
 */
public class AnimalBBean {
}
