package app.remote;

import com.bradavan.lazycat.bean.PayLogBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured PayLogBean, then completes. Every subscription receives the same object.
 */
final class PayLogEmitter<T> implements o_2<PayLogBean> {
    final Ref.ObjectRef $ref;

    PayLogEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<PayLogBean> it) {
        it.onNext((PayLogBean) this.$ref.element);
        it.onComplete();
    }
}
