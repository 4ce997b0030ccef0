/*
 * Captures LinkedList<ProductBBean> as a Gson type, so ProductListSubscriber can parse a JSON
 * array into that generic list.
 */
package com.sl.animalquarantine.ui.shouzheng;

import com.google.gson.reflect.TypeToken;
import com.sl.animalquarantine.bean.ProductBBean;

import java.util.LinkedList;

/**
 * 产品b类型token
 */
class ProductBTypeToken extends TypeToken<LinkedList<ProductBBean>> {

    final ProductListSubscriber owner;

    ProductBTypeToken(ProductListSubscriber owner) {
        this.owner = owner;
    }

}
