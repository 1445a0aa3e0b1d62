/*
 * Serves as the flatMap step of RemoteRepository.getUserInfo. It re-emits each UseraBean reply
 * through a one-item Observable backed by UserInfoEmitter.
 */
package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class UserInfoMapper<T, R> implements Function {
    public static final UserInfoMapper INSTANCE = new UserInfoMapper();

    UserInfoMapper() {
    }

    public final Observable<UserBean.UseraBean> apply(UserBean.UseraBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        // Each call gets its own holder, so replies never share a bean.
        ref.element = data;
        return Observable.create(new UserInfoEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // Bridge for the raw Function type: any other input throws ClassCastException.
        return apply((UserBean.UseraBean) o);
    }
}
