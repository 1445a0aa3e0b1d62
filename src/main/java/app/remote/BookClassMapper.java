package app.remote;

import com.bradavan.lazycat.bean.BookClassBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

/**
 * Lets flatMap turn a BookClassBean into a stream that emits it once and then completes.
 */
final class BookClassMapper<T, R> implements n_2 {
    public static final BookClassMapper INSTANCE = new BookClassMapper();

    BookClassMapper() {
    }

    public final l_2<BookClassBean> apply(BookClassBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new BookClassEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((BookClassBean) o);
    }
}
