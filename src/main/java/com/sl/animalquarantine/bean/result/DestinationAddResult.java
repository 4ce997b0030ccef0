package com.sl.animalquarantine.bean.result;

/**
 * Answer of a saved destination: its id.
 */
public class DestinationAddResult extends BaseResult<Integer> {
}
