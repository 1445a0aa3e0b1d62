// Stand-in for LitePal 3.x (org.litepal): the row count of updateAllAsync/deleteAllAsync, handed on by
// listen(...).
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor extends AsyncExecutor {
    private final int rowsAffected;

    public UpdateOrDeleteExecutor(int rowsAffected) {
        this.rowsAffected = rowsAffected;
    }

    public void listen(UpdateOrDeleteCallback callback) {
        if (callback != null) {
            deliver(() -> callback.onFinish(rowsAffected));
        }
    }
}
