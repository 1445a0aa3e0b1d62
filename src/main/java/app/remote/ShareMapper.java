/*
 * Identity map step for RemoteRepository.getShare. It returns the ShareBean it receives.
 */
package app.remote;

import com.bradavan.lazycat.bean.ShareBean;

import io.reactivex.functions.Function;

final class ShareMapper<T, R> implements Function<T, R> {
    public static final ShareMapper INSTANCE = new ShareMapper();

    ShareMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a ShareBean throws ClassCastException before checkShare runs.
        return checkShare((ShareBean) obj);
    }

    public final ShareBean checkShare(ShareBean it) {
        return it;
    }
}
