// Stand-in for LitePal 3.x (org.litepal): the result of findAsync, handed on by listen(...).
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;

public class FindMultiExecutor<T> extends AsyncExecutor {
    private final List<T> result;

    public FindMultiExecutor(List<T> result) {
        this.result = result;
    }

    public void listen(FindMultiCallback<T> callback) {
        if (callback != null) {
            deliver(() -> callback.onFinish(result));
        }
    }
}
