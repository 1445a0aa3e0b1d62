/*
 * Replays the single WelfareContinuedBean from the Ref to each subscriber and then completes.
 * WelfareContinuedMapper builds it for RemoteRepository.getWelfareContinued.
 */
package app.remote;

import com.bradavan.lazycat.bean.WelfareContinuedBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class WelfareContinuedEmitter<T> implements ObservableOnSubscribe<WelfareContinuedBean> {
    final Ref.ObjectRef $ref;

    WelfareContinuedEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<WelfareContinuedBean> it) {
        // A null element becomes an error from RxJava's create emitter.
        it.onNext((WelfareContinuedBean) this.$ref.element);
        it.onComplete();
    }
}
