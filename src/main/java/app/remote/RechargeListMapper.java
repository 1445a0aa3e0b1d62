package app.remote;

import com.bradavan.lazycat.bean.RechargeListBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

final class RechargeListMapper<T, R> implements Function {
    public static final RechargeListMapper INSTANCE = new RechargeListMapper();

    RechargeListMapper() {
    }

    public final List<RechargeListBean> apply(List<? extends RechargeListBean> it) {
        // Kotlin's toMutableList returns a fresh list, so edits made downstream leave the response
        // list untouched.
        return CollectionsKt.toMutableList(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
