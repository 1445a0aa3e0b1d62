package app.remote;

import io.reactivex.functions.Function;

final class BooleanResultMapper<T, R> implements Function<T, R> {
    public static final BooleanResultMapper INSTANCE = new BooleanResultMapper();

    BooleanResultMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a Boolean throws ClassCastException here.
        return checkResult((Boolean) obj);
    }

    public final Boolean checkResult(Boolean it) {
        return it;
    }
}
