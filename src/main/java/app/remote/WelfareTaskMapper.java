package app.remote;

import com.bradavan.lazycat.bean.WelfareBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

final class WelfareTaskMapper<T, R> implements n_2 {
    public static final WelfareTaskMapper INSTANCE = new WelfareTaskMapper();

    WelfareTaskMapper() {
    }

    /**
     * Lets flatMap turn the task WelfareBean into a stream that emits it once and then completes.
     */
    public final l_2<WelfareBean> apply(WelfareBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new WelfareTaskEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((WelfareBean) o);
    }
}
