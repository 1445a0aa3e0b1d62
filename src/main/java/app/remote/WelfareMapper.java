/*
 * Serves as the flatMap step of RemoteRepository.getSignWelfare. It re-emits each WelfareBean
 * reply through a one-item Observable backed by WelfareEmitter.
 */
package app.remote;

import com.bradavan.lazycat.bean.WelfareBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class WelfareMapper<T, R> implements Function {
    public static final WelfareMapper INSTANCE = new WelfareMapper();

    WelfareMapper() {
    }

    public final Observable<WelfareBean> apply(WelfareBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        // A fresh holder per call keeps each reply's bean separate.
        ref.element = data;
        return Observable.create(new WelfareEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // Bridge for the raw Function type: any other input throws ClassCastException.
        return apply((WelfareBean) o);
    }
}
