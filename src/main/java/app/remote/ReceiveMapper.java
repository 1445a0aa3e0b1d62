package app.remote;

import com.bradavan.lazycat.bean.ReceiveBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class ReceiveMapper<T, R> implements Function {
    public static final ReceiveMapper INSTANCE = new ReceiveMapper();

    ReceiveMapper() {
    }

    public final Observable<ReceiveBean> apply(ReceiveBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        // Each call gets its own holder, so replies never share a bean.
        ref.element = data;
        return Observable.create(new ReceiveEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // This bridge serves the raw Function type, and any input that is not a ReceiveBean throws
        // ClassCastException.
        return apply((ReceiveBean) o);
    }
}
