package app.remote;

import com.bradavan.lazycat.bean.BannerBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import m5.n_2;

final class BannerListMapper<T, R> implements n_2 {
    public static final BannerListMapper INSTANCE = new BannerListMapper();

    BannerListMapper() {
    }

    /**
     * Returns a new mutable copy, so changes made by callers leave the received list untouched.
     */
    public final List<BannerBean> apply(List<BannerBean> it) {
        return CollectionsKt.toMutableList(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
