package com.sl.animalquarantine.greendao;

/**
 * A product declaration draft (kept by ProductDaoHelper); its fields are the JSON names of
 * bean.request.ProductRequest.
 */
public class ProductBean {
}
