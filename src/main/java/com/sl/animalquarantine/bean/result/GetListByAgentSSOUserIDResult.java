package com.sl.animalquarantine.bean.result;

/**
 * Answer of the farm list of an agent's principals.
 */
public class GetListByAgentSSOUserIDResult extends BaseResult<Object> {
}
