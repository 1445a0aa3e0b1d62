package app.remote;

import com.bradavan.lazycat.bean.user.UserBean;

import io.reactivex.Observable;

import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Function;

final class BindPhoneMapper<T, R> implements Function {
    public static final BindPhoneMapper INSTANCE = new BindPhoneMapper();

    BindPhoneMapper() {
    }

    public final Observable<UserBean> apply(UserBean data) {
        // Each call gets a new Ref, so each response's bean stays separate.
        Ref.ObjectRef ref = new Ref.ObjectRef<>();
        ref.element = data;
        return Observable.create(new BindPhoneEmitter<>(ref));
    }

    @Override
    public Object apply(Object o) {
        // This bridge serves the raw Function type, and any input that is not a UserBean throws
        // ClassCastException.
        return apply((UserBean) o);
    }
}
