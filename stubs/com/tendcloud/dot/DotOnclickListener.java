// Stand-in for TalkingData's click tracking (com.tendcloud.dot): with no analytics here the listener is
// handed back unwrapped.
package com.tendcloud.dot;

import android.view.View;

public final class DotOnclickListener {
    private DotOnclickListener() {
    }

    public static View.OnClickListener getDotOnclickListener(View.OnClickListener listener) {
        return listener;
    }
}
