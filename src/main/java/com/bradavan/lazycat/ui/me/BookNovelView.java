/*
 * Display callbacks for the novel presenter: book classes, chapter content, an empty state and a
 * toast message.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.BookClassBean;
import com.bradavan.lazycat.bean.NovelBean;
import com.bradavan.lazycat.ui.base.PageView;

public interface BookNovelView extends PageView {
    void showBookClasses(BookClassBean bookClassBean);

    void showEmpty();

    void showNovel(NovelBean novelBean);

    void showToast(String str);
}
