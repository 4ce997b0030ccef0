/*
 * Stores ProductBean objects in the product_bean table through DbManager, keyed by the guid column
 * that is filled from DeclarationGuid. It saves a bean, fetches one by guid and lists them all,
 * but offers no delete.
 */
package com.sl.animalquarantine.greendao;

import android.content.ContentValues;

import java.util.List;

/**
 * The product declarations the server took (分销申请), one row per DeclarationGuid.
 */
public class ProductDaoHelper {

    private static ProductDaoHelper instance;
    private final DbManager db = DbManager.getInstance();

    public static synchronized ProductDaoHelper getInstance() {
        // The helper is rebuilt when DbManager's instance changes, so its captured db field
        // matches the manager that is current when getInstance is called.
        if (instance == null || instance.db != DbManager.getInstance()) {
            instance = new ProductDaoHelper();
        }
        return instance;
    }

    /**
     * Saves the declaration, replacing the one with the same guid.
     */
    public void addProductBean(ProductBean bean) {
        ContentValues values = new ContentValues();
        values.put("guid", bean.getDeclarationGuid());
        db.save("product_bean", values, bean, "guid = ?", bean.getDeclarationGuid());
    }

    /**
     * The draft with this guid, or null.
     */
    public ProductBean queryProductBean(String guid) {
        List<ProductBean> list = db.query("product_bean", ProductBean.class, "guid = ?", String.valueOf(guid));
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Every draft, oldest first.
     */
    public List<ProductBean> queryProductBeanList() {
        // A null selection with no arguments reads every row of the table.
        return db.query("product_bean", ProductBean.class, null);
    }
}
