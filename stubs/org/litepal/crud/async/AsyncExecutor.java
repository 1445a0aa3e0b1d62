// Stand-in for LitePal 3.x (org.litepal): base of the executors the *Async calls return; the statement has
// already run, and listen(...) hands its result to the callback on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

public abstract class AsyncExecutor {
    protected static void deliver(Runnable toCallback) {
        new Handler(Looper.getMainLooper()).post(toCallback);
    }
}
