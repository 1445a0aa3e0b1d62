/*
 * View contract for the play queue: it receives the queued songs to display.
 */
package com.bradavan.lazycat.ui.music.playqueue;

import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

// 播放队列View接口
public interface PlayQueueView extends PageView {
    void showQueue(List<MusicBean> list);
}
