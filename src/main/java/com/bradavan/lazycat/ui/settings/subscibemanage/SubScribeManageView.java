/*
 * View contract for the auto-subscribe screen, adding nothing to PageView.
 */
package com.bradavan.lazycat.ui.settings.subscibemanage;

import com.bradavan.lazycat.ui.base.PageView;

public interface SubScribeManageView extends PageView {
}
