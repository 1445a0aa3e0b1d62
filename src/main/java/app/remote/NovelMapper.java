package app.remote;

import com.bradavan.lazycat.bean.NovelBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class NovelMapper<T, R> implements Function {
    public static final NovelMapper INSTANCE = new NovelMapper();

    NovelMapper() {
    }

    public final Observable<NovelBean> apply(NovelBean data) {
        // Each call gets a new Ref, so replies never share a bean.
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return Observable.create(new NovelEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // This bridge serves the raw Function type, and any input that is not a NovelBean throws
        // ClassCastException.
        return apply((NovelBean) o);
    }
}
