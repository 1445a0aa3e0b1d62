package app.remote;

import com.bradavan.lazycat.bean.WelfareBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured WelfareBean, then completes. Each subscription gets the same object.
 */
final class WelfareEmitter<T> implements o_2<WelfareBean> {
    final Ref.ObjectRef $ref;

    WelfareEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<WelfareBean> it) {
        it.onNext((WelfareBean) this.$ref.element);
        it.onComplete();
    }
}
