package app.remote;

import com.bradavan.lazycat.bean.WelfareContinuedBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured WelfareContinuedBean, then completes. Every subscription receives that same
 * captured object.
 */
final class WelfareContinuedEmitter<T> implements o_2<WelfareContinuedBean> {
    final Ref.ObjectRef $ref;

    WelfareContinuedEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<WelfareContinuedBean> it) {
        it.onNext((WelfareContinuedBean) this.$ref.element);
        it.onComplete();
    }
}
