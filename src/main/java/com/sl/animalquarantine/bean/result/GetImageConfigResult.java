/*
 * Typed answer whose model is a list of image configurations, read through
 * getMyJsonModel().getMyModel().
 */
package com.sl.animalquarantine.bean.result;

import com.sl.animalquarantine.bean.ImageConfig;

import java.util.List;

public class GetImageConfigResult extends BaseResult<List<ImageConfig>> {
}
