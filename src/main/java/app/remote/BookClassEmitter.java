package app.remote;

import com.bradavan.lazycat.bean.BookClassBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class BookClassEmitter<T> implements ObservableOnSubscribe<BookClassBean> {
    final Ref.ObjectRef $ref;

    BookClassEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<BookClassBean> it) {
        // Runs on every subscription, and a null element becomes an error from RxJava's create
        // emitter.
        it.onNext((BookClassBean) this.$ref.element);
        it.onComplete();
    }
}
