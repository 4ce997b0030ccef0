/*
 * Parses the ear marks in stock as plain strings. getIsError mirrors ResultPublic's flag under the
 * name the callbacks read, and EarDetailResult reuses this shape unchanged.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.ResultPublic;

import java.util.List;

/**
 * Answer of QueryBizDeptStockEarmark: the farm's ear marks in stock (of one pack, if asked).
 */
public class GetEarmarkResult extends ResultPublic {
    private List<String> Data;

    public boolean getIsError() {
        return isIsError();
    }

    public List<String> getData() {
        return Data;
    }
}
