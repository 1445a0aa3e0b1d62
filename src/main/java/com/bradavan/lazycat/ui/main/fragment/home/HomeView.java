/*
 * Screen callbacks that HomePresenterImpl calls with banners, recommendations, search hints, the
 * audit popup, chapter lists and error states. The presenter usually checks first that this view
 * is still attached.
 */
package com.bradavan.lazycat.ui.main.fragment.home;

import com.bradavan.lazycat.bean.BannerBean;
import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.StoreRecommendBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

public interface HomeView extends PageView {

    void showBanners(List<BannerBean> bannerBeans);

    void showRecommendations(List<? extends StoreRecommendBean> data);

    void showSearchHints(List<? extends BookShelfSyncBean> hotSearchList);

    void showAuditPopup(List<? extends BookShelfSyncBean> popupItems);

    void showError(String message);

    /**
     * bookId arrives as the int parsed from the presenter's string id, and chapterIndex is passed
     * through unchanged from loadChapters.
     */
    void showChapterList(int bookId, String title, int chapterIndex, List<MusicBean> chapter);

    void showRecommendFailed();

}
