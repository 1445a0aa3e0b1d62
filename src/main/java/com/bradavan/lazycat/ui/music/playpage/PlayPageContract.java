/*
 * Presenter contract for the play page: it pushes the now-playing song to the view, with a helper
 * that supplies a default for the init flag.
 */
package com.bradavan.lazycat.ui.music.playpage;

import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.ui.base.Presenter;

public interface PlayPageContract extends Presenter<PlayPageView> {

    void updateNowPlaying(MusicBean song, Boolean init);

    final class MetaChangeHelper {
        /**
         * When bit 2 of mask is set, init is replaced by false (mask 2 gives false); a non-null
         * obj throws before delegating.
         */
        public static void updateNowPlaying(PlayPageContract playPageContract, MusicBean song, Boolean init, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateNowPlaying");
            }
            if ((mask & 2) != 0) {
                init = false;
            }
            playPageContract.updateNowPlaying(song, init);
        }
    }
}
