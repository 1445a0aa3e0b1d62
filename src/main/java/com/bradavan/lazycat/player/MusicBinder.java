/*
 * Passes every binder call straight to MusicPlayerService on the caller's thread, adding no state
 * of its own. Values come back as the service holds them, except that position and duration are
 * narrowed to int.
 */
package com.bradavan.lazycat.player;

import com.bradavan.lazycat.IMusicService;
import com.bradavan.lazycat.bean.lazy.MusicBean;

import java.util.List;

/**
 * The binder MusicPlayerService hands to its clients (MusicServiceClient) and to its media session.
 * Each call goes straight to the service.
 */
public class MusicBinder extends IMusicService.Stub {

    private final MusicPlayerService service;

    public MusicBinder(MusicPlayerService service) {
        this.service = service;
    }

    @Override
    public void setPlaylist(List<MusicBean> musicList, int index, String playlistId, String albumName) {
        // The service's playList decides whether the queue is replaced.
        service.playList(musicList, index, playlistId, albumName);
    }

    @Override
    public void playIndex(int index) {
        service.playIndex(index);
    }

    @Override
    public void play() {
        service.play();
    }

    @Override
    public void pause() {
        service.pause();
    }

    @Override
    public void togglePause() {
        service.togglePause();
    }

    @Override
    public void next() {
        // false: skipped by the user, not reached by the end of the chapter.
        service.skipToNext(false);
    }

    @Override
    public void previous() {
        service.playPrevious();
    }

    @Override
    public void seekTo(int position) {
        // true is passed for every seek from clients and from the media session.
        service.seekTo(position, true);
    }

    @Override
    public int getPosition() {
        // Milliseconds narrowed to int; that only overflows past about 24 days.
        return (int) service.getPosition();
    }

    @Override
    public int getDuration() {
        return (int) service.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return service.isPlaying();
    }

    @Override
    public int getQueueIndex() {
        return service.getQueueIndex();
    }

    @Override
    public List<MusicBean> getQueue() {
        // Returns the list the service returns, without copying it here.
        return service.getPlayQueue();
    }

    @Override
    public MusicBean getCurrentMusic() {
        return service.getCurrentSong();
    }

    @Override
    public String getAlbumName() {
        return service.getAlbumName();
    }
}
