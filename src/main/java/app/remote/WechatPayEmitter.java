/*
 * Gives each subscriber the one WechatPayBean held in the Ref, then completes. WechatPayMapper
 * creates it for RemoteRepository.getWechatOrder.
 */
package app.remote;

import com.bradavan.lazycat.bean.WechatPayBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class WechatPayEmitter<T> implements ObservableOnSubscribe<WechatPayBean> {
    final Ref.ObjectRef $ref;

    WechatPayEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<WechatPayBean> it) {
        // Runs on every subscription, and a null element turns into an error from RxJava's create
        // emitter.
        it.onNext((WechatPayBean) this.$ref.element);
        it.onComplete();
    }
}
