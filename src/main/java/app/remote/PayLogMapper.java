package app.remote;

import com.bradavan.lazycat.bean.PayLogBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class PayLogMapper<T, R> implements Function {
    public static final PayLogMapper INSTANCE = new PayLogMapper();

    PayLogMapper() {
    }

    public final Observable<PayLogBean> apply(PayLogBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        // A fresh Ref per call keeps each reply's bean apart.
        ref.element = data;
        return Observable.create(new PayLogEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // Bridge for the raw Function type: any other input throws ClassCastException.
        return apply((PayLogBean) o);
    }
}
