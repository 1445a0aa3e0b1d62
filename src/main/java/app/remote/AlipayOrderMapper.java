/*
 * Pulls the value stored under the "order" key out of a response map, for the map step in
 * RemoteRepository.getAlipayOrder.
 */
package app.remote;

import java.util.Map;

import io.reactivex.functions.Function;

final class AlipayOrderMapper<T, R> implements Function {
    public static final AlipayOrderMapper INSTANCE = new AlipayOrderMapper();

    AlipayOrderMapper() {
    }

    public final String apply(Map<String, String> it) {
        // If the key is absent, this returns null.
        return it.get("order");
    }

    @Override
    public Object apply(Object o) {
        return apply((Map) o);
    }
}
