package app.remote;

import com.bradavan.lazycat.bean.WelfareContinuedBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

final class WelfareContinuedMapper<T, R> implements n_2 {
    public static final WelfareContinuedMapper INSTANCE = new WelfareContinuedMapper();

    WelfareContinuedMapper() {
    }

    /**
     * Lets flatMap turn a WelfareContinuedBean into a stream that emits that object exactly once
     * and then completes.
     */
    public final l_2<WelfareContinuedBean> apply(WelfareContinuedBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new WelfareContinuedEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((WelfareContinuedBean) o);
    }
}
