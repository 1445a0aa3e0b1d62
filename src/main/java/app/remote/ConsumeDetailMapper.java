package app.remote;

import com.bradavan.lazycat.bean.ConsumeDetailBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class ConsumeDetailMapper<T, R> implements Function {
    public static final ConsumeDetailMapper INSTANCE = new ConsumeDetailMapper();

    ConsumeDetailMapper() {
    }

    public final Observable<ConsumeDetailBean> apply(ConsumeDetailBean data) {
        // Each call makes a new Ref, so concurrent replies never share a value.
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return Observable.create(new ConsumeDetailEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // This bridge serves the raw Function type, and any input that is not a ConsumeDetailBean
        // throws ClassCastException.
        return apply((ConsumeDetailBean) o);
    }
}
