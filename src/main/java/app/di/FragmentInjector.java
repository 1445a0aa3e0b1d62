/*
 * Declares what FragmentComponent offers fragments: the cached hosting Activity, plus one
 * presenter-injecting overload for each of six fragment types.
 */
package app.di;

import android.app.Activity;

import com.bradavan.lazycat.ui.main.fragment.home.HomeFragment;
import com.bradavan.lazycat.ui.main.fragment.listen.collection.CollectionFragment;
import com.bradavan.lazycat.ui.main.fragment.listen.updatemy.UpdateMyFragment;
import com.bradavan.lazycat.ui.main.fragment.me.MeFragment;
import com.bradavan.lazycat.ui.my.codelogin.CodeLoginFragment;
import com.bradavan.lazycat.ui.my.login.loginphone.PasswordLoginFragment;

public interface FragmentInjector {
    /**
     * Returns the same Activity on every call for a given component.
     */
    Activity getActivity();

    void inject(HomeFragment target);

    void inject(CollectionFragment target);

    void inject(UpdateMyFragment target);

    void inject(MeFragment target);

    void inject(CodeLoginFragment target);

    void inject(PasswordLoginFragment target);
}
