package com.sl.animalquarantine.bean.result;

/**
 * The answer of adding or changing a target: IsSuccess and Message.
 */
public class AddTargetResult extends BaseResult<Object> {
}
