package app.remote;

import com.bradavan.lazycat.bean.HistoryBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

final class HistoryListMapper<T, R> implements Function {
    public static final HistoryListMapper INSTANCE = new HistoryListMapper();

    HistoryListMapper() {
    }

    public final List<HistoryBean> apply(List<? extends HistoryBean> it) {
        // Kotlin's toMutableList returns a fresh list, so edits made downstream do not reach the
        // response list.
        return CollectionsKt.toMutableList(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
