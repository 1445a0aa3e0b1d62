// Stand-in for LitePal 3.x (org.litepal): receives how many rows updateAllAsync/deleteAllAsync changed.
package org.litepal.crud.callback;

public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
