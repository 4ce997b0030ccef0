package com.sl.animalquarantine.bean.result;

/**
 * Answer of a declaration's submit; Message is shown to the user.
 */
public class AddDeclareResult extends BaseResult<Object> {
}
