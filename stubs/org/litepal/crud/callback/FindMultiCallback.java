// Stand-in for LitePal 3.x (org.litepal): receives the rows of findAsync.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
