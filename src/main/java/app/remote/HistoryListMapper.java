package app.remote;

import com.bradavan.lazycat.bean.HistoryBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import m5.n_2;

final class HistoryListMapper<T, R> implements n_2 {
    public static final HistoryListMapper INSTANCE = new HistoryListMapper();

    HistoryListMapper() {
    }

    /**
     * Returns a new mutable copy of the history, so caller edits leave the received list
     * untouched.
     */
    public final List<HistoryBean> apply(List<? extends HistoryBean> it) {
        return CollectionsKt.toMutableList(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
