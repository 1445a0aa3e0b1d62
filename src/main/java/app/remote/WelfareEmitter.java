/*
 * Emits the one WelfareBean held in the Ref to each subscriber, then completes. WelfareMapper
 * creates it for RemoteRepository.getSignWelfare.
 */
package app.remote;

import com.bradavan.lazycat.bean.WelfareBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class WelfareEmitter<T> implements ObservableOnSubscribe<WelfareBean> {
    final Ref.ObjectRef $ref;

    WelfareEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<WelfareBean> it) {
        // Runs on each subscription, and a null element becomes an error from RxJava's create
        // emitter.
        it.onNext((WelfareBean) this.$ref.element);
        it.onComplete();
    }
}
