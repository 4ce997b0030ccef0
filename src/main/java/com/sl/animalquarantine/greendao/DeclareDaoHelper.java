/*
 * Stores declaration drafts in the declare_bean table through DbManager, keyed by the guid column.
 * Callers get the shared helper from getInstance, then save, look up, list or delete drafts by
 * guid. Every call goes straight to the DbManager that was captured when the helper was built.
 */
package com.sl.animalquarantine.greendao;

import android.content.ContentValues;

import java.util.List;

/**
 * The declaration drafts, one row per DeclarationGuid.
 */
public class DeclareDaoHelper {

    private static DeclareDaoHelper instance;
    private final DbManager db = DbManager.getInstance();

    public static synchronized DeclareDaoHelper getInstance() {
        // A new helper is built whenever DbManager hands out a different instance, so a helper
        // returned here writes to the manager that is current at the time of the call.
        if (instance == null || instance.db != DbManager.getInstance()) {
            instance = new DeclareDaoHelper();
        }
        return instance;
    }

    /**
     * Saves the draft, replacing the one with the same guid.
     */
    public void addDeclareBean(DeclareBean bean) {
        ContentValues values = new ContentValues();
        values.put("guid", bean.getDeclarationGuid());
        db.save("declare_bean", values, bean, "guid = ?", bean.getDeclarationGuid());
    }

    /**
     * The draft with this guid, or null.
     */
    public DeclareBean queryDeclareBean(String guid) {
        List<DeclareBean> list = db.query("declare_bean", DeclareBean.class, "guid = ?", String.valueOf(guid));
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Every draft, oldest first.
     */
    public List<DeclareBean> queryDeclareBeanList() {
        return db.query("declare_bean", DeclareBean.class, null);
    }

    public void deleteDeclareBean(String guid) {
        db.delete("declare_bean", "guid = ?", String.valueOf(guid));
    }
}
