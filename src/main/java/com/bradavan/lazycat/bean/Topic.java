/*
 * Immutable topic entry with name, description, link and image strings. The main constructor
 * rejects null for any of the four, and the no-argument and mask constructors fill in empty
 * strings.
 */
package com.bradavan.lazycat.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Topic {
    private final String name;
    private final String desc;
    private final String link;
    private final String image;

    public final String getName() {
        return this.name;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getImage() {
        return this.image;
    }

    /**
     * Null checks run first, so no field can be null after this constructor.
     */
    public Topic(String name, String desc, String link, String image) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(desc, "desc");
        Intrinsics.checkParameterIsNotNull(link, "link");
        Intrinsics.checkParameterIsNotNull(image, "image");
        this.name = name;
        this.desc = desc;
        this.link = link;
        this.image = image;
    }

    public Topic() {
        this("", "", "", "");
    }

    // Fills in defaults for the arguments flagged in mask
    public Topic(String name, String desc, String link, String image, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (2|4) replaces desc and link with "" and keeps name and image.
        this((mask & 1) != 0 ? "" : name,
                (mask & 2) != 0 ? "" : desc,
                (mask & 4) != 0 ? "" : link,
                (mask & 8) != 0 ? "" : image);
    }
}
