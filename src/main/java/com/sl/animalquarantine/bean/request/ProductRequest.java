package com.sl.animalquarantine.bean.request;

/**
 * A product declaration as it is sent (Gson copy of greendao.ProductBean).
 */
public class ProductRequest {
}
