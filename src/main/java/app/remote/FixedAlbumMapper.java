package app.remote;

import com.bradavan.lazycat.bean.FixedAlbumBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

/**
 * Lets flatMap turn a FixedAlbumBean into a stream that emits it once and then completes.
 */
final class FixedAlbumMapper<T, R> implements n_2 {
    public static final FixedAlbumMapper INSTANCE = new FixedAlbumMapper();

    FixedAlbumMapper() {
    }

    public final l_2<FixedAlbumBean> apply(FixedAlbumBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new FixedAlbumEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((FixedAlbumBean) o);
    }
}
