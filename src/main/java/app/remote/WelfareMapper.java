package app.remote;

import com.bradavan.lazycat.bean.WelfareBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

final class WelfareMapper<T, R> implements n_2 {
    public static final WelfareMapper INSTANCE = new WelfareMapper();

    WelfareMapper() {
    }

    /**
     * Lets flatMap turn the sign-in WelfareBean into a stream that emits it once and completes.
     */
    public final l_2<WelfareBean> apply(WelfareBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new WelfareEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((WelfareBean) o);
    }
}
