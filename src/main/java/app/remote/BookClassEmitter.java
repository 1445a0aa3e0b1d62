package app.remote;

import com.bradavan.lazycat.bean.BookClassBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured BookClassBean, then completes. Each subscription gets the same object.
 */
final class BookClassEmitter<T> implements o_2<BookClassBean> {
    final Ref.ObjectRef $ref;

    BookClassEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<BookClassBean> it) {
        it.onNext((BookClassBean) this.$ref.element);
        it.onComplete();
    }
}
