package com.sl.animalquarantine.bean;

import com.sl.animalquarantine.bean.result.BaseResult;

import java.util.List;

/**
 * The site quarantine photos of a declaration.
 */
public class SitePhotos extends BaseResult<List<ImageJsonBean>> {
}
