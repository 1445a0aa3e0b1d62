package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

final class PhoneLoginMapper<T, R> implements n_2 {
    public static final PhoneLoginMapper INSTANCE = new PhoneLoginMapper();

    PhoneLoginMapper() {
    }

    /**
     * Lets flatMap turn the phone-login UserBean into a stream that emits it once and then
     * completes.
     */
    public final l_2<UserBean> apply(UserBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new PhoneLoginEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((UserBean) o);
    }
}
