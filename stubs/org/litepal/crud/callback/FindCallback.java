// Stand-in for LitePal 3.x (org.litepal): receives the row of findFirstAsync (null when none matched).
package org.litepal.crud.callback;

public interface FindCallback<T> {
    void onFinish(T t);
}
