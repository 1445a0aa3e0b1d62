package app.remote;

import com.bradavan.lazycat.bean.FixedAlbumBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class FixedAlbumMapper<T, R> implements Function {
    public static final FixedAlbumMapper INSTANCE = new FixedAlbumMapper();

    FixedAlbumMapper() {
    }

    public final Observable<FixedAlbumBean> apply(FixedAlbumBean data) {
        // A new holder per response keeps each reply's bean separate.
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return Observable.create(new FixedAlbumEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // Bridge for the raw Function type: any other input throws ClassCastException.
        return apply((FixedAlbumBean) o);
    }
}
