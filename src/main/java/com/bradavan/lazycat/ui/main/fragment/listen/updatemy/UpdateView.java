/*
 * Callbacks the presenter uses to deliver the three-month update list, an update-list failure, and
 * an album's saved chapters together with the caller's position.
 */
package com.bradavan.lazycat.ui.main.fragment.listen.updatemy;

import com.bradavan.lazycat.bean.UpdateMyBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

public interface UpdateView extends PageView {

    void showUpdateList(List<? extends UpdateMyBean> list);

    void showUpdateError();

    void showChapters(int albumId, String bookName, int position, List<MusicBean> musicBeans);
}
