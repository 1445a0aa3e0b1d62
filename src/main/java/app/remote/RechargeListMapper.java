package app.remote;

import com.bradavan.lazycat.bean.RechargeListBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import m5.n_2;

final class RechargeListMapper<T, R> implements n_2 {
    public static final RechargeListMapper INSTANCE = new RechargeListMapper();

    RechargeListMapper() {
    }

    /**
     * Copies the recharge options into a new mutable list, so caller edits leave the source alone.
     */
    public final List<RechargeListBean> apply(List<? extends RechargeListBean> it) {
        return CollectionsKt.toMutableList(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
