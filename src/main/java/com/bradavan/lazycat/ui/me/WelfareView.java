/*
 * Screen contract for the welfare page, which receives welfare and continued-welfare data,
 * received-welfare results, bookshelf sync lists, load errors, tips and toast text.
 */
package com.bradavan.lazycat.ui.me;

import com.bradavan.lazycat.bean.BookShelfSyncBean;
import com.bradavan.lazycat.bean.WelfareBean;
import com.bradavan.lazycat.bean.WelfareContinuedBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

public interface WelfareView extends PageView {

    void showWelfare(WelfareBean welfareBean);

    void showContinuedWelfare(WelfareContinuedBean bean);

    void showReceivedWelfare(WelfareBean welfareBean);

    void showLoadError(String error);

    void showTip(String tip);

    /**
     * Takes a whole list of sync entries rather than a single bean.
     */
    void showBookShelfSync(List<BookShelfSyncBean> bookShelfSyncBean);
    // 显示Toast
    void showToast(String content);
}
