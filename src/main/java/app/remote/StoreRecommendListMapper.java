/*
 * Copies each emitted StoreRecommendBean list into a new mutable list.
 * RemoteRepository.getStoreRecommend uses it as a map step.
 */
package app.remote;

import com.bradavan.lazycat.bean.StoreRecommendBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

final class StoreRecommendListMapper<T, R> implements Function {
    public static final StoreRecommendListMapper INSTANCE = new StoreRecommendListMapper();

    StoreRecommendListMapper() {
    }

    public final List<StoreRecommendBean> apply(List<? extends StoreRecommendBean> it) {
        // Kotlin's toMutableList always returns a fresh list, so downstream edits do not change
        // the response list.
        return CollectionsKt.toMutableList(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
