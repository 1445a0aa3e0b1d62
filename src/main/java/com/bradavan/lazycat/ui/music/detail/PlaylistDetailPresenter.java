/*
 * Presenter contract for the playlist detail screen, driving a PlaylistDetailView.
 */
package com.bradavan.lazycat.ui.music.detail;

import com.bradavan.lazycat.ui.base.Presenter;

public interface PlaylistDetailPresenter extends Presenter<PlaylistDetailView> {
}
