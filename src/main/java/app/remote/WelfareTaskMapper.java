/*
 * Serves as the flatMap step of RemoteRepository.getWelfareTask. It wraps each WelfareBean reply
 * in a one-item Observable through WelfareTaskEmitter, a separate class from WelfareEmitter.
 */
package app.remote;

import com.bradavan.lazycat.bean.WelfareBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class WelfareTaskMapper<T, R> implements Function {
    public static final WelfareTaskMapper INSTANCE = new WelfareTaskMapper();

    WelfareTaskMapper() {
    }

    public final Observable<WelfareBean> apply(WelfareBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        // Each call gets its own Ref, so task replies never share a bean.
        ref.element = data;
        return Observable.create(new WelfareTaskEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // This bridge serves the raw Function type, and any input that is not a WelfareBean throws
        // ClassCastException.
        return apply((WelfareBean) o);
    }
}
