package com.sl.animalquarantine.bean;

/**
 * An animal A certificate entered on receipt (AnimalAQCRequest.QCAnimalAEnter); no screen fills one.
 */
public class AnimalABean {
}
