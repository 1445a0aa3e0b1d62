/*
 * Carries two mutable flags and two mutable long values. Each one is set in the constructor and
 * can be changed later through its own setter, and no value is checked or clamped.
 */
package com.bradavan.lazycat.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusChangedEvent {

    private boolean isPrepared;
    private boolean isPlaying;
    private long percent;
    private long duration;

    /**
     * Stores every argument as given, so negative or out-of-range longs pass straight through.
     */
    public StatusChangedEvent(boolean isPrepared, boolean isPlaying, long percent, long duration) {
        this.isPrepared = isPrepared;
        this.isPlaying = isPlaying;
        this.percent = percent;
        this.duration = duration;
    }

    public final boolean isPrepared() {
        return this.isPrepared;
    }

    public final void setPrepared(boolean isPrepared) {
        this.isPrepared = isPrepared;
    }

    public final boolean isPlaying() {
        return this.isPlaying;
    }

    public final void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public final long getPercent() {
        return this.percent;
    }

    public final void setPercent(long percent) {
        this.percent = percent;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    // Default-argument constructor: bits 0, 2 and 3 of mask select defaults for isPrepared, percent and duration.
    public StatusChangedEvent(boolean isPrepared, boolean isPlaying, long percent, long duration, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (value 2) is not tested, so isPlaying is always taken as passed. Example: mask 13
        // with (true, true, 40, 900) gives (false, true, 0, 0), while mask 4 gives (true, true, 0,
        // 900).
        this((mask & 1) != 0 ? false : isPrepared, isPlaying, (mask & 4) != 0 ? 0L : percent, (mask & 8) != 0 ? 0L : duration);
    }
}
