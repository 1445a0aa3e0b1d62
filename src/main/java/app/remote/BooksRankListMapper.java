package app.remote;

import com.bradavan.lazycat.bean.StoreRecommendBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

final class BooksRankListMapper<T, R> implements Function {
    public static final BooksRankListMapper INSTANCE = new BooksRankListMapper();

    BooksRankListMapper() {
    }

    public final List<StoreRecommendBean.BooksBean> apply(List<? extends StoreRecommendBean.BooksBean> it) {
        // Kotlin's toMutableList builds a new list, so the result accepts edits even when the
        // input list is read-only.
        return CollectionsKt.toMutableList(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
