package app.remote;

import com.bradavan.lazycat.bean.PayLogBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

/**
 * Lets flatMap turn a PayLogBean into a stream that emits it once and completes.
 */
final class PayLogMapper<T, R> implements n_2 {
    public static final PayLogMapper INSTANCE = new PayLogMapper();

    PayLogMapper() {
    }

    public final l_2<PayLogBean> apply(PayLogBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new PayLogEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((PayLogBean) o);
    }
}
