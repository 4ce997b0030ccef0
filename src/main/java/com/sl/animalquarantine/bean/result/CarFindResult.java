package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.MyModelBean;

import java.util.List;

/**
 * One page of CarFind: the vehicles whose plate contains the text searched for.
 */
public class CarFindResult extends BaseResult<List<MyModelBean>> {
}
