package app.remote;

import com.bradavan.lazycat.bean.ConsumeDetailBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class ConsumeDetailEmitter<T> implements ObservableOnSubscribe<ConsumeDetailBean> {
    final Ref.ObjectRef $ref;

    ConsumeDetailEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<ConsumeDetailBean> it) {
        // Repeats on every subscription, and a null element becomes an error from RxJava's create
        // emitter.
        it.onNext((ConsumeDetailBean) this.$ref.element);
        it.onComplete();
    }
}
