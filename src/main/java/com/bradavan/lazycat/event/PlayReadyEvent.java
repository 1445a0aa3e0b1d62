/*
 * Carries a single mutable long percent, which defaults to 0 when built without an argument.
 */
package com.bradavan.lazycat.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayReadyEvent {

    private long percent;

    public PlayReadyEvent() {
        // Passes mask 1, so the three-argument constructor discards the 0L placeholder and uses 0.
        // With mask 0 and percent 75, it would keep 75.
        this(0L, 1, null);
    }

    public PlayReadyEvent(long percent) {
        this.percent = percent;
    }

    public final long getPercent() {
        return this.percent;
    }

    public final void setPercent(long percent) {
        this.percent = percent;
    }

    // Default-argument constructor: bit 0 of mask selects the default percent.
    public PlayReadyEvent(long percent, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : percent);
    }
}
