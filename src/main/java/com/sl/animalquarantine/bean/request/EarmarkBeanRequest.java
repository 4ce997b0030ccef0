/*
 * Field names must match greendao.EarmarkBean's, so that a JSON copy fills it; there are no
 * accessors.
 */
package com.sl.animalquarantine.bean.request;

/**
 * An ear mark as the declaration is submitted (Gson copy of greendao.EarmarkBean).
 */
public class EarmarkBeanRequest {
    private long Earmark;
    private String DeclarationAndFarmerGuid;
    private String DeclarationGuid;
    private String TimeCreated;

}
