package app.remote;

import com.bradavan.lazycat.bean.ConsumeDetailBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

/**
 * Lets flatMap turn a ConsumeDetailBean into a stream that emits it exactly once and then
 * completes.
 */
final class ConsumeDetailMapper<T, R> implements n_2 {
    public static final ConsumeDetailMapper INSTANCE = new ConsumeDetailMapper();

    ConsumeDetailMapper() {
    }

    public final l_2<ConsumeDetailBean> apply(ConsumeDetailBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new ConsumeDetailEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((ConsumeDetailBean) o);
    }
}
