/*
 * Gives each subscriber the one UserBean.UseraBean held in the Ref and then completes.
 * UpdateUserInfoMapper builds it for RemoteRepository.updateUserName.
 */
package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Ref;

final class UpdateUserInfoEmitter<T> implements ObservableOnSubscribe<UserBean.UseraBean> {
    final Ref.ObjectRef $ref;

    UpdateUserInfoEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(ObservableEmitter<UserBean.UseraBean> it) {
        // Runs on each subscription, and a null element becomes an error from RxJava's create
        // emitter.
        it.onNext((UserBean.UseraBean) this.$ref.element);
        it.onComplete();
    }
}
