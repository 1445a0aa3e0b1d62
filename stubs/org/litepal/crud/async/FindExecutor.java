// Stand-in for LitePal 3.x (org.litepal): the result of findFirstAsync, handed on by listen(...).
package org.litepal.crud.async;

import org.litepal.crud.callback.FindCallback;

public class FindExecutor<T> extends AsyncExecutor {
    private final T result;

    public FindExecutor(T result) {
        this.result = result;
    }

    public void listen(FindCallback<T> callback) {
        if (callback != null) {
            deliver(() -> callback.onFinish(result));
        }
    }
}
