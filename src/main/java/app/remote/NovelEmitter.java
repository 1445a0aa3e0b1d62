package app.remote;

import com.bradavan.lazycat.bean.NovelBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured NovelBean, then completes. Every subscription receives that same object.
 */
final class NovelEmitter<T> implements o_2<NovelBean> {
    final Ref.ObjectRef $ref;

    NovelEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<NovelBean> it) {
        it.onNext((NovelBean) this.$ref.element);
        it.onComplete();
    }
}
