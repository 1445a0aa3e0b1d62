/*
 * Callbacks the search presenter uses to push results to the screen: audio and book hits with
 * their totals, recommended, hot and searched book lists, and saved history.
 */
package com.bradavan.lazycat.ui.search;

import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.SearchBean;
import com.bradavan.lazycat.bean.SearchHistoryBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

public interface SearchView extends PageView {

  /**
   * 显示搜索结果
   *
   * @param music 音频
   */

  void showMusicResults(int count, String folderPath, int position, List<MusicBean> music);

  /**
   * 显示搜索书籍结果
   *
   * @param bookInfo 小说
   */

  void showBookResults(int count, List<? extends SearchBean> bookInfo);


  void showRecommendBooks(List<? extends BookShelfSyncBean> bookInfo);

  void showHotBooks(List<? extends BookShelfSyncBean> bookInfo);

  void showSearchBooks(List<? extends BookShelfSyncBean> books);

  /**
   * Takes a concrete list, unlike the wildcard book lists above.
   */
  void showSearchHistory(List<SearchHistoryBean> list);
}
