package com.sl.animalquarantine.bean.result;

/**
 * The answer of a register or a profile update: IsSuccess and Message.
 */
public class RegisterResult extends BaseResult<Object> {
}
