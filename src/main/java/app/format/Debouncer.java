/*
 * Returns true when called within 500 ms of the last accepted call, and only accepted calls move
 * the window: calls at 0, 300 and 600 ms give false, true, false.
 */
package app.format;

public final class Debouncer {
    private long lastTickTime;

    public final synchronized boolean isDebounced() {
        long currentTime = System.currentTimeMillis();
        boolean debounced = currentTime - this.lastTickTime <= 500L;
        if (!debounced) {
            this.lastTickTime = currentTime;
        }
        return debounced;
    }
}
