package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured UseraBean, then completes. Every subscription receives that same captured
 * object.
 */
final class UpdateUserInfoEmitter<T> implements o_2<UserBean.UseraBean> {
    final Ref.ObjectRef $ref;

    UpdateUserInfoEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<UserBean.UseraBean> it) {
        it.onNext((UserBean.UseraBean) this.$ref.element);
        it.onComplete();
    }
}
