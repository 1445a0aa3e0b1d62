/*
 * Serves as the flatMap step of RemoteRepository.updateUserName. It wraps each UseraBean reply in
 * a one-item Observable through UpdateUserInfoEmitter.
 */
package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class UpdateUserInfoMapper<T, R> implements Function {
    public static final UpdateUserInfoMapper INSTANCE = new UpdateUserInfoMapper();

    UpdateUserInfoMapper() {
    }

    public final Observable<UserBean.UseraBean> apply(UserBean.UseraBean data) {
        // A new Ref per response keeps each reply's bean separate from the others.
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return Observable.create(new UpdateUserInfoEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // This bridge serves the raw Function type, and any input that is not a UseraBean throws
        // ClassCastException.
        return apply((UserBean.UseraBean) o);
    }
}
