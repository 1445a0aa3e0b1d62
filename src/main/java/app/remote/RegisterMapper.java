package app.remote;

import com.bradavan.lazycat.bean.RegisterBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class RegisterMapper<T, R> implements Function {
    public static final RegisterMapper INSTANCE = new RegisterMapper();

    RegisterMapper() {
    }

    public final Observable<RegisterBean> apply(RegisterBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        // A fresh Ref per call keeps each reply's bean separate.
        ref.element = data;
        return Observable.create(new RegisterEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // Bridge for the raw Function type: any other input throws ClassCastException.
        return apply((RegisterBean) o);
    }
}
