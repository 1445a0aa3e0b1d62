/*
 * View contract for the consume detail screen: one call takes the fetched detail, another an error
 * text.
 */
package com.bradavan.lazycat.ui.main.fragment.listen;

import com.bradavan.lazycat.bean.ConsumeDetailBean;
import com.bradavan.lazycat.ui.base.PageView;

 public interface ConsumeDetailView extends PageView{
    void showConsumeDetail(ConsumeDetailBean consumeDetailBean);
    void showError(String error);

}
