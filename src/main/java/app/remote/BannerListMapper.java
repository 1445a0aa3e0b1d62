package app.remote;

import com.bradavan.lazycat.bean.BannerBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

final class BannerListMapper<T, R> implements Function {
    public static final BannerListMapper INSTANCE = new BannerListMapper();

    BannerListMapper() {
    }

    public final List<BannerBean> apply(List<BannerBean> it) {
        // Kotlin's toMutableList returns a fresh list, so callers can edit the result without
        // touching the response list.
        return CollectionsKt.toMutableList(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
