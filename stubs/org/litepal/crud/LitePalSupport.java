/*
 * Stand-in for LitePal's LitePalSupport (org.litepal:core), the base of stored models
 * (bean/UserInfoBean). Only the members the SDK calls; storage is in org.litepal.LitePal.
 */
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.List;

public class LitePalSupport {
    /** Row id once stored or read; 0 means not stored, so save() inserts. Not part of the JSON. */
    transient long baseObjId;

    /** Inserts the model as a new row, or updates its row if it is already stored. */
    public boolean save() {
        long id = LitePal.store(this, baseObjId);
        if (id <= 0) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    /**
     * With no conditions, save(). Otherwise updates every row the conditions match with this
     * model's values (this model then stands for the last of them), or inserts it when none match.
     */
    public boolean saveOrUpdate(String... conditions) {
        synchronized (LitePal.class) {
            if (conditions == null || conditions.length == 0) {
                return save();
            }
            List<? extends LitePalSupport> rows = LitePal.where(conditions).find(getClass());
            if (rows.isEmpty()) {
                return save();
            }
            for (LitePalSupport row : rows) {
                baseObjId = row.baseObjId;
                if (!save()) {
                    return false;
                }
            }
            return true;
        }
    }

    /** Forgets the stored row, so the next save() inserts a new one. */
    public void clearSavedState() {
        baseObjId = 0;
    }
}
