package app.remote;

import com.bradavan.lazycat.bean.NovelBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class NovelEmitter<T> implements ObservableOnSubscribe<NovelBean> {
    final Ref.ObjectRef $ref;

    NovelEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<NovelBean> it) {
        // A null element becomes an error from RxJava's create emitter.
        it.onNext((NovelBean) this.$ref.element);
        it.onComplete();
    }
}
