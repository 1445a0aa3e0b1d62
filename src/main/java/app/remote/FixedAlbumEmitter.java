package app.remote;

import com.bradavan.lazycat.bean.FixedAlbumBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class FixedAlbumEmitter<T> implements ObservableOnSubscribe<FixedAlbumBean> {
    final Ref.ObjectRef $ref;

    FixedAlbumEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<FixedAlbumBean> it) {
        // A null element turns into an error from RxJava's create emitter.
        it.onNext((FixedAlbumBean) this.$ref.element);
        it.onComplete();
    }
}
