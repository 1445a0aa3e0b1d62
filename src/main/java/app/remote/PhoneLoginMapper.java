package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class PhoneLoginMapper<T, R> implements Function {
    public static final PhoneLoginMapper INSTANCE = new PhoneLoginMapper();

    PhoneLoginMapper() {
    }

    public final Observable<UserBean> apply(UserBean data) {
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        // Each call makes a new holder, so replies from concurrent logins stay separate.
        ref.element = data;
        return Observable.create(new PhoneLoginEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // This bridge serves the raw Function type, and any input that is not a UserBean throws
        // ClassCastException.
        return apply((UserBean) o);
    }
}
