package app.remote;

import com.bradavan.lazycat.bean.OrderBean;

import io.reactivex.functions.Function;

final class OrderMapper<T, R> implements Function<T, R> {
    public static final OrderMapper INSTANCE = new OrderMapper();

    OrderMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not an OrderBean throws ClassCastException before checkOrder runs.
        return checkOrder((OrderBean) obj);
    }

    public final OrderBean checkOrder(OrderBean it) {
        return it;
    }
}
