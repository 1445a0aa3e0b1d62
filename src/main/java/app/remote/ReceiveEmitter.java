package app.remote;

import com.bradavan.lazycat.bean.ReceiveBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured ReceiveBean, then completes. Each subscription gets the same object again.
 */
final class ReceiveEmitter<T> implements o_2<ReceiveBean> {
    final Ref.ObjectRef $ref;

    ReceiveEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<ReceiveBean> it) {
        it.onNext((ReceiveBean) this.$ref.element);
        it.onComplete();
    }
}
