package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

final class UserInfoMapper<T, R> implements n_2 {
    public static final UserInfoMapper INSTANCE = new UserInfoMapper();

    UserInfoMapper() {
    }

    /**
     * Lets flatMap turn the fetched UseraBean into a stream that emits it once and then completes.
     */
    public final l_2<UserBean.UseraBean> apply(UserBean.UseraBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new UserInfoEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((UserBean.UseraBean) o);
    }
}
