/*
 * Presents the playback queue: once a view is attached, loadQueue reads the current playlist from
 * MusicServiceClient and hands it to the view.
 */
package com.bradavan.lazycat.ui.music.playqueue;

import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.base.BasePresenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 处理播放队列事件实现类
 */
public final class PlayQueuePresenter extends BasePresenter<PlayQueueView> implements PlayQueueContract {
    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void attachView(PlayQueueView PlayQueueView) {
        Intrinsics.checkParameterIsNotNull(PlayQueueView, "view");
        super.attachView(PlayQueueView);
    }

    /**
     * Reads the playlist at call time, so it must be called again to show later queue changes.
     */
    public void loadQueue() {
        List<MusicBean> list = MusicServiceClient.getPlaylist();
        view.showQueue(list);
    }
}
