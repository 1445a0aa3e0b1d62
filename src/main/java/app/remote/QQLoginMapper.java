package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class QQLoginMapper<T, R> implements Function {
    public static final QQLoginMapper INSTANCE = new QQLoginMapper();

    QQLoginMapper() {
    }

    public final Observable<UserBean> apply(UserBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        // A new Ref per response keeps the beans separate.
        ref.element = data;
        return Observable.create(new QQLoginEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // Bridge for the raw Function type: any other input throws ClassCastException.
        return apply((UserBean) o);
    }
}
