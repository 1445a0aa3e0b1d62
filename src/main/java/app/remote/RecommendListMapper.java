package app.remote;

import com.bradavan.lazycat.bean.BookShelfSyncBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

final class RecommendListMapper<T, R> implements Function {
    public static final RecommendListMapper INSTANCE = new RecommendListMapper();

    RecommendListMapper() {
    }

    public final List<BookShelfSyncBean> apply(List<? extends BookShelfSyncBean> it) {
        // Kotlin's toMutableList builds a new list, so callers may add or remove items even if the
        // input list is read-only.
        return CollectionsKt.toMutableList(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
