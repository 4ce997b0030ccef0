/*
 * Stores farmers in the farmer_bean table through DbManager. Rows are keyed by the guid column,
 * which holds each bean's DeclarationAndFarmerGuid, and declaration_guid is saved beside it so a
 * draft's farmers can be listed or deleted together. Deleting farmers here leaves their ear marks
 * in EarmarkDaoHelper untouched; those go through that helper's own delete calls.
 */
package com.sl.animalquarantine.greendao;

import android.content.ContentValues;

import java.util.List;

/**
 * The farmers of the declaration drafts, one row per DeclarationAndFarmerGuid.
 */
public class FarmerDaoHelper {

    private static FarmerDaoHelper instance;
    private final DbManager db = DbManager.getInstance();

    public static synchronized FarmerDaoHelper getInstance() {
        if (instance == null || instance.db != DbManager.getInstance()) {
            instance = new FarmerDaoHelper();
        }
        return instance;
    }

    /**
     * Saves the farmer, replacing the one with the same DeclarationAndFarmerGuid.
     */
    public void addFarmerBean(FarmerBean bean) {
        ContentValues values = new ContentValues();
        values.put("guid", bean.getDeclarationAndFarmerGuid());
        values.put("declaration_guid", bean.getDeclarationGuid());
        db.save("farmer_bean", values, bean, "guid = ?", bean.getDeclarationAndFarmerGuid());
    }

    /**
     * Each bean is saved separately, so a farmer already stored under the same guid is replaced
     * and the others are added; a null list throws.
     */
    public void addFarmerList(List<FarmerBean> list) {
        for (FarmerBean bean : list) {
            addFarmerBean(bean);
        }
    }

    /**
     * The farmers of a declaration in the order they were added; never null.
     */
    public List<FarmerBean> queryFarmerBeanList(String declarationGuid) {
        return db.query("farmer_bean", FarmerBean.class, "declaration_guid = ?", String.valueOf(declarationGuid));
    }

    public void deleteFarmerBean(String guid) {
        db.delete("farmer_bean", "guid = ?", String.valueOf(guid));
    }

    public void deleteFarmerBeanList(String declarationGuid) {
        db.delete("farmer_bean", "declaration_guid = ?", String.valueOf(declarationGuid));
    }
}
