package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import h5.l_2;

import kotlin.jvm.internal.Ref;

import m5.n_2;

final class QQLoginMapper<T, R> implements n_2 {
    public static final QQLoginMapper INSTANCE = new QQLoginMapper();

    QQLoginMapper() {
    }

    /**
     * Lets flatMap turn the QQ-login UserBean into a stream that emits it once and completes.
     */
    public final l_2<UserBean> apply(UserBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return l_2.create(new QQLoginEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        return apply((UserBean) o);
    }
}
