package com.sl.animalquarantine.bean.result;

/**
 * Answer of QueryBizDeptUsePackEarmark / QueryThirdUsePackEarmark: the ear marks of one
 * assignment (the same shape as GetEarmarkResult).
 */
public class EarDetailResult extends GetEarmarkResult {
}
