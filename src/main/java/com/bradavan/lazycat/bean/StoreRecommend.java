/*
 * Immutable holder for a recommendation block: id, name, type, a long limit_time, a list of Topic
 * entries and pos_id. The main constructor rejects a null name or topic list. The no-argument and
 * mask constructors fill defaults, with the topic list defaulting to an empty list.
 */
package com.bradavan.lazycat.bean;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StoreRecommend {
    private final int id;
    private final String name;
    private final int type;
    private final long limit_time;
    private final List<Topic> topics;
    private final int pos_id;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    public final long getLimit_time() {
        return this.limit_time;
    }

    public final List<Topic> getTopics() {
        return this.topics;
    }

    public final int getPos_id() {
        return this.pos_id;
    }

    public StoreRecommend(int id, String name, int type, long limit_time, List<Topic> topics, int pos_id) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        // A null topic list is rejected here, so getTopics returns non-null for objects built
        // through these constructors.
        Intrinsics.checkParameterIsNotNull(topics, "topics");
        this.id = id;
        this.name = name;
        this.type = type;
        this.limit_time = limit_time;
        this.topics = topics;
        this.pos_id = pos_id;
    }

    public StoreRecommend() {
        // Mask 63 sets all six bits, so each argument is replaced by its default; the null list
        // passed in becomes an empty list before the check runs.
        this(0, "", 0, 0L, (List)null, 0, 63, (DefaultConstructorMarker)null);
    }

    // Fills in defaults for the arguments flagged in mask
    public StoreRecommend(int id, String name, int type, long limitTime, List topics, int posId, int mask, DefaultConstructorMarker marker) {
        // Example: mask 18 (2|16) replaces name with "" and topics with CollectionsKt.emptyList(), and keeps the
        // other four arguments.
        this((mask & 1) != 0 ? 0 : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? 0 : type,
                (mask & 8) != 0 ? 0L : limitTime,
                (mask & 16) != 0 ? CollectionsKt.emptyList() : topics,
                (mask & 32) != 0 ? 0 : posId);
    }
}
