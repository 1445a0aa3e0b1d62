package app.remote;

import com.bradavan.lazycat.bean.WechatPayBean;

import h5.n_2;
import h5.o_2;

import kotlin.jvm.internal.Ref;

/**
 * Emits the captured WechatPayBean, then completes. Each subscription gets the same object.
 */
final class WechatPayEmitter<T> implements o_2<WechatPayBean> {
    final Ref.ObjectRef $ref;

    WechatPayEmitter(Ref.ObjectRef ref) {
        this.$ref = ref;
    }

    @Override
    public final void subscribe(n_2<WechatPayBean> it) {
        it.onNext((WechatPayBean) this.$ref.element);
        it.onComplete();
    }
}
