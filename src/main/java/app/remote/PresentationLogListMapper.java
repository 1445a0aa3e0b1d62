package app.remote;

import com.bradavan.lazycat.bean.PresentationLogBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

final class PresentationLogListMapper<T, R> implements Function {
    public static final PresentationLogListMapper INSTANCE = new PresentationLogListMapper();

    PresentationLogListMapper() {
    }

    public final List<PresentationLogBean> apply(List<? extends PresentationLogBean> it) {
        // Kotlin's toMutableList always builds a new list, so the result accepts edits even when
        // the response list is read-only.
        return CollectionsKt.toMutableList(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }
}
