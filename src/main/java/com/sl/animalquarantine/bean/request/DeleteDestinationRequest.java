/*
 * Body naming, by its ID, the one saved destination to delete.
 */
package com.sl.animalquarantine.bean.request;

public class DeleteDestinationRequest {
    private int ID;

    public DeleteDestinationRequest(int id) {
        ID = id;
    }
}
