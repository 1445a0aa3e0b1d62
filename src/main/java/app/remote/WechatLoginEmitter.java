/*
 * Emits the one UserBean stored in the Ref to each subscriber and then completes.
 * WechatLoginMapper builds it for RemoteRepository.loginWechat.
 */
package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class WechatLoginEmitter<T> implements ObservableOnSubscribe<UserBean> {
    final Ref.ObjectRef $ref;

    WechatLoginEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<UserBean> it) {
        // A null element becomes an error from RxJava's create emitter.
        it.onNext((UserBean) this.$ref.element);
        it.onComplete();
    }
}
