/*
 * Serves as the flatMap step of RemoteRepository.getWelfareContinued. It wraps each
 * WelfareContinuedBean reply in a one-item Observable through WelfareContinuedEmitter.
 */
package app.remote;

import com.bradavan.lazycat.bean.WelfareContinuedBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class WelfareContinuedMapper<T, R> implements Function {
    public static final WelfareContinuedMapper INSTANCE = new WelfareContinuedMapper();

    WelfareContinuedMapper() {
    }

    public final Observable<WelfareContinuedBean> apply(WelfareContinuedBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        // Each call makes a new Ref, so replies never share a bean.
        ref.element = data;
        return Observable.create(new WelfareContinuedEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // This bridge serves the raw Function type, and any input that is not a
        // WelfareContinuedBean throws ClassCastException.
        return apply((WelfareContinuedBean) o);
    }
}
