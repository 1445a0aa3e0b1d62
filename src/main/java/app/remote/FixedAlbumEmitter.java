package app.remote;

import com.bradavan.lazycat.bean.FixedAlbumBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured FixedAlbumBean, then completes. Each subscription gets the same captured
 * object.
 */
final class FixedAlbumEmitter<T> implements o_2<FixedAlbumBean> {
    final Ref.ObjectRef $ref;

    FixedAlbumEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<FixedAlbumBean> it) {
        it.onNext((FixedAlbumBean) this.$ref.element);
        it.onComplete();
    }
}
