package http;

import com.bradavan.lazycat.bean.ErrorHttp;

import io.reactivex.disposables.Disposable;

/**
 * Receives the outcome of one request run by RequestExecutor.execute, on the main thread.
 */
public interface HttpCallback<T> {

    void onSubscribe(Disposable d);

    void onSuccess(T result);

    /**
     * Every failure arrives here: code -1 for a network failure, otherwise the server's code and
     * message.
     */
    void onError(ErrorHttp<?> error);
}
