package com.sl.animalquarantine.bean.result;

import java.util.List;

/**
 * GetRegionVillage's answer: the names of a town's villages (empty when none are listed).
 */
public class GetRegionVillageResult extends BaseResult<List<String>> {
}
