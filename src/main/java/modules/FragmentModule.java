package modules;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Provides a page fragment's context and its activity to the fragment component.
 */
public final class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Context provideContext() {
        return fragment.requireContext();
    }

    public Activity provideActivity() {
        return fragment.requireActivity();
    }
}
