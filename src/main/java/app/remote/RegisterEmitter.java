package app.remote;

import com.bradavan.lazycat.bean.RegisterBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured RegisterBean, then completes. Every subscription receives that same object.
 */
final class RegisterEmitter<T> implements o_2<RegisterBean> {
    final Ref.ObjectRef $ref;

    RegisterEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<RegisterBean> it) {
        it.onNext((RegisterBean) this.$ref.element);
        it.onComplete();
    }
}
