/*
 * Adds to the ResultPublic envelope it extends a Data list of ChoiceBoxBean entries, readable
 * through getData, with no setter here.
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.ChoiceBoxBean;
import com.sl.animalquarantine.bean.ResultPublic;

import java.util.List;

/**
 * Answer of QueryBizDeptStockPack: the farm's boxes of ear marks in stock.
 */
public class StockPackResult extends ResultPublic {
    private List<ChoiceBoxBean> Data;

    public List<ChoiceBoxBean> getData() {
        return Data;
    }
}
