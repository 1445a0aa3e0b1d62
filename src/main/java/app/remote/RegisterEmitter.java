package app.remote;

import com.bradavan.lazycat.bean.RegisterBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class RegisterEmitter<T> implements ObservableOnSubscribe<RegisterBean> {
    final Ref.ObjectRef $ref;

    RegisterEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<RegisterBean> it) {
        // Runs on every subscription, and a null element becomes an error from RxJava's create
        // emitter.
        it.onNext((RegisterBean) this.$ref.element);
        it.onComplete();
    }
}
