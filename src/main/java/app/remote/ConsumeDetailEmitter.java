package app.remote;

import com.bradavan.lazycat.bean.ConsumeDetailBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured ConsumeDetailBean, then completes. Each subscription gets that same captured
 * object.
 */
final class ConsumeDetailEmitter<T> implements o_2<ConsumeDetailBean> {
    final Ref.ObjectRef $ref;

    ConsumeDetailEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<ConsumeDetailBean> it) {
        it.onNext((ConsumeDetailBean) this.$ref.element);
        it.onComplete();
    }
}
