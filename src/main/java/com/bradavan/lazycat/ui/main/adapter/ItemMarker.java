/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package com.bradavan.lazycat.ui.main.adapter;

public interface ItemMarker {
}
