// Stand-in for LitePal 3.x (org.litepal): base class of the stored models; each instance is a row of
// its class's table.
package org.litepal.crud;

import android.content.ContentValues;

import java.util.List;

public class LitePalSupport {
    /** Row id once saved or loaded, else 0; transient so that Gson and Serializable leave it out. */
    transient long baseObjId;

    /** Inserts this object, or updates its row when it was saved or loaded before. */
    public boolean save() {
        if (baseObjId > 0 && SQLiteStore.updateRow(this, baseObjId) == 1) {
            return true;
        }
        long id = SQLiteStore.insert(this);
        if (id == -1) {
            return false;
        }
        SQLiteStore.assignId(this, id);
        return true;
    }

    /**
     * Writes all non-null fields into every row that matches the conditions (conditions[0] the where
     * clause, the rest its values), or saves this object as a new row when none matches.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<Long> ids = SQLiteStore.findIds(getClass(), conditions);
        if (ids.isEmpty()) {
            return save();
        }
        for (long id : ids) {
            SQLiteStore.updateRow(this, id);
        }
        SQLiteStore.assignId(this, ids.get(0));
        return true;
    }

    /** Writes the fields that differ from a new instance's into every row matching the conditions. */
    public int updateAll(String... conditions) {
        ContentValues changed = SQLiteStore.changedValues(this);
        if (changed.size() == 0) {
            return 0;
        }
        return SQLiteStore.update(getClass(), changed, conditions);
    }
}
