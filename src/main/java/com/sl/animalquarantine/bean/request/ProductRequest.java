package com.sl.animalquarantine.bean.request;

import com.sl.animalquarantine.greendao.ProductBean;

/**
 * A product declaration as it is sent (Gson copy of greendao.ProductBean, with the same fields).
 */
public class ProductRequest extends ProductBean {
}
