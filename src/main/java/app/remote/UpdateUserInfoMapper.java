package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

/**
 * Lets flatMap turn the updated UseraBean into a stream that emits it exactly once and then
 * completes.
 */
final class UpdateUserInfoMapper<T, R> implements n_2 {
    public static final UpdateUserInfoMapper INSTANCE = new UpdateUserInfoMapper();

    UpdateUserInfoMapper() {
    }

    public final l_2<UserBean.UseraBean> apply(UserBean.UseraBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new UpdateUserInfoEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((UserBean.UseraBean) o);
    }
}
