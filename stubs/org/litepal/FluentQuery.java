// Stand-in for LitePal 3.x (org.litepal): a query being built by LitePal.where(...)/order(...).
package org.litepal;

import org.litepal.crud.SQLiteStore;
import org.litepal.crud.async.FindExecutor;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;

public class FluentQuery {
    private String[] conditions;
    private String orderBy;

    FluentQuery() {
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return SQLiteStore.find(modelClass, conditions, orderBy, null);
    }

    /** The first matching row in the given order (by id when none is given), or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = SQLiteStore.find(modelClass, conditions, orderBy != null ? orderBy : "id", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(find(modelClass));
    }

    public <T> FindExecutor<T> findFirstAsync(Class<T> modelClass) {
        return new FindExecutor<>(findFirst(modelClass));
    }
}
