package app.remote;

import com.bradavan.lazycat.bean.BookClassBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class BookClassMapper<T, R> implements Function {
    public static final BookClassMapper INSTANCE = new BookClassMapper();

    BookClassMapper() {
    }

    public final Observable<BookClassBean> apply(BookClassBean data) {
        // A fresh holder per response keeps beans from different replies apart.
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return Observable.create(new BookClassEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // Bridge for the raw Function type: any other input type throws ClassCastException.
        return apply((BookClassBean) o);
    }
}
