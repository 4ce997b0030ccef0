package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.RegionBean;

import java.util.List;

/**
 * GetChildRegion's answer: the regions (towns) under a county.
 */
public class GetChildRegionResult extends BaseResult<List<RegionBean>> {
}
