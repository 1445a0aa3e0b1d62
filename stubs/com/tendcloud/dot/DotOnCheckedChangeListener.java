// Stand-in for TalkingData's click tracking (com.tendcloud.dot): with no analytics here the listener is
// handed back unwrapped.
package com.tendcloud.dot;

import android.widget.CompoundButton;

public final class DotOnCheckedChangeListener {
    private DotOnCheckedChangeListener() {
    }

    public static CompoundButton.OnCheckedChangeListener getOnCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        return listener;
    }
}
