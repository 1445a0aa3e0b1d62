package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

/**
 * Lets flatMap turn the bind-phone UserBean into a stream that emits it once and completes.
 */
final class BindPhoneMapper<T, R> implements n_2 {
    public static final BindPhoneMapper INSTANCE = new BindPhoneMapper();

    BindPhoneMapper() {
    }

    public final l_2<UserBean> apply(UserBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new BindPhoneEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((UserBean) o);
    }
}
