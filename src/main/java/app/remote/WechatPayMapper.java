/*
 * Serves as the flatMap step of RemoteRepository.getWechatOrder. It re-emits each WechatPayBean
 * reply through a one-item Observable backed by WechatPayEmitter.
 */
package app.remote;

import com.bradavan.lazycat.bean.WechatPayBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class WechatPayMapper<T, R> implements Function {
    public static final WechatPayMapper INSTANCE = new WechatPayMapper();

    WechatPayMapper() {
    }

    public final Observable<WechatPayBean> apply(WechatPayBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        // A new holder per response keeps each reply's bean separate.
        ref.element = data;
        return Observable.create(new WechatPayEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // Bridge for the raw Function type: any other input throws ClassCastException.
        return apply((WechatPayBean) o);
    }
}
