package app.remote;

import com.bradavan.lazycat.bean.RegisterBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

/**
 * Lets flatMap turn a RegisterBean into a stream that emits it once and then completes.
 */
final class RegisterMapper<T, R> implements n_2 {
    public static final RegisterMapper INSTANCE = new RegisterMapper();

    RegisterMapper() {
    }

    public final l_2<RegisterBean> apply(RegisterBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new RegisterEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((RegisterBean) o);
    }
}
