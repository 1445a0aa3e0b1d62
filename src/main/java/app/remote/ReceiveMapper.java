package app.remote;

import com.bradavan.lazycat.bean.ReceiveBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

final class ReceiveMapper<T, R> implements n_2 {
    public static final ReceiveMapper INSTANCE = new ReceiveMapper();

    ReceiveMapper() {
    }

    /**
     * Lets flatMap turn a ReceiveBean into a stream that emits it once and then completes.
     */
    public final l_2<ReceiveBean> apply(ReceiveBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new ReceiveEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((ReceiveBean) o);
    }
}
