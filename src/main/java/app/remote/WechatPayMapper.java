package app.remote;

import com.bradavan.lazycat.bean.WechatPayBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

final class WechatPayMapper<T, R> implements n_2 {
    public static final WechatPayMapper INSTANCE = new WechatPayMapper();

    WechatPayMapper() {
    }

    /**
     * Lets flatMap turn a WechatPayBean into a stream that emits it once and then completes.
     */
    public final l_2<WechatPayBean> apply(WechatPayBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new WechatPayEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((WechatPayBean) o);
    }
}
