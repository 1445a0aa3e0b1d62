/*
 * Presenter type for the code-login screen, bound to CodeLoginView.
 */
package com.bradavan.lazycat.ui.my.codelogin;

import com.bradavan.lazycat.ui.base.Presenter;

public interface CodeLoginPresenter extends Presenter<CodeLoginView > {
}
