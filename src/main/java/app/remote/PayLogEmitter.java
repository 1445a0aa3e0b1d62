package app.remote;

import com.bradavan.lazycat.bean.PayLogBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class PayLogEmitter<T> implements ObservableOnSubscribe<PayLogBean> {
    final Ref.ObjectRef $ref;

    PayLogEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<PayLogBean> it) {
        // Runs on each subscription, and a null element becomes an error from RxJava's create
        // emitter.
        it.onNext((PayLogBean) this.$ref.element);
        it.onComplete();
    }
}
