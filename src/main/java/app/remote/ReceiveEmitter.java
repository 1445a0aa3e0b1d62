package app.remote;

import com.bradavan.lazycat.bean.ReceiveBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class ReceiveEmitter<T> implements ObservableOnSubscribe<ReceiveBean> {
    final Ref.ObjectRef $ref;

    ReceiveEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<ReceiveBean> it) {
        // A null element turns into an error from RxJava's create emitter.
        it.onNext((ReceiveBean) this.$ref.element);
        it.onComplete();
    }
}
