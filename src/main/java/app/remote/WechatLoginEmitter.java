package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured UserBean, then completes. Each subscription gets the same object again.
 */
final class WechatLoginEmitter<T> implements o_2<UserBean> {
    final Ref.ObjectRef $ref;

    WechatLoginEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<UserBean> it) {
        it.onNext((UserBean) this.$ref.element);
        it.onComplete();
    }
}
