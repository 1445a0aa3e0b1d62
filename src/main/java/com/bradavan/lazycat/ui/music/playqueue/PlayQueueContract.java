/*
 * Presenter contract for the play queue; it adds nothing beyond Presenter.
 */
package com.bradavan.lazycat.ui.music.playqueue;

import com.bradavan.lazycat.ui.base.Presenter;

public interface PlayQueueContract extends Presenter<PlayQueueView> {
}
