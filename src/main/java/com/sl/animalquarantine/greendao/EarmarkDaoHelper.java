/*
 * Stores ear marks in the earmark_bean table through DbManager, keyed by farmer guid plus ear mark
 * number. The declaration guid is kept as a separate column so that all marks of one declaration
 * can be listed or deleted together. A save matches an existing row by the same two key values
 * that the ContentValues carry.
 */
package com.sl.animalquarantine.greendao;

import android.content.ContentValues;

import java.util.List;

/**
 * The ear marks of the declaration drafts, one row per farmer and ear mark.
 */
public class EarmarkDaoHelper {

    private static EarmarkDaoHelper instance;
    private final DbManager db = DbManager.getInstance();

    public static synchronized EarmarkDaoHelper getInstance() {
        if (instance == null || instance.db != DbManager.getInstance()) {
            instance = new EarmarkDaoHelper();
        }
        return instance;
    }

    public void addEarmarkBean(EarmarkBean bean) {
        ContentValues values = new ContentValues();
        values.put("farmer_guid", bean.getDeclarationAndFarmerGuid());
        values.put("earmark", bean.getEarmark());
        values.put("declaration_guid", bean.getDeclarationGuid());
        // The ear mark is stored as a number but matched as text; for example, 1234 becomes "1234"
        // for the second placeholder.
        db.save("earmark_bean", values, bean, "farmer_guid = ? AND earmark = ?", bean.getDeclarationAndFarmerGuid(), String.valueOf(bean.getEarmark()));
    }

    /**
     * Each bean goes through its own save call, and an empty list saves nothing.
     */
    public void addEarmarkList(List<EarmarkBean> list) {
        for (EarmarkBean bean : list) {
            addEarmarkBean(bean);
        }
    }

    /**
     * The ear marks of a declaration; never null.
     */
    public List<EarmarkBean> queryEarmarkBeanList(String declarationGuid) {
        return db.query("earmark_bean", EarmarkBean.class, "declaration_guid = ?", String.valueOf(declarationGuid));
    }

    /**
     * The ear marks of a declaration's farmer; never null.
     */
    public List<EarmarkBean> queryEarmarkBeanListForFarmer(String farmerGuid) {
        return db.query("earmark_bean", EarmarkBean.class, "farmer_guid = ?", String.valueOf(farmerGuid));
    }

    public void deleteEarmarkBean(String farmerGuid, long earmark) {
        db.delete("earmark_bean", "farmer_guid = ? AND earmark = ?", String.valueOf(farmerGuid), String.valueOf(earmark));
    }

    /**
     * Removes every mark of the declaration, whatever farmer it belongs to.
     */
    public void deleteEarmarkBeanList(String declarationGuid) {
        db.delete("earmark_bean", "declaration_guid = ?", String.valueOf(declarationGuid));
    }
}
