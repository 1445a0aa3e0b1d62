package com.bradavan.lazycat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.bradavan.lazycat.bean.lazy.MusicBean;

import java.util.List;

/**
 * The player service's binder interface, written by hand in the form the aidl tool gives it. The
 * service runs in the app's own process, so a client always gets the local binder back from
 * Stub.asInterface and every call is a plain method call; there is no Parcel proxy.
 */
public interface IMusicService extends IInterface {

    /**
     * Loads musicList as the play queue (unless the same album is already queued) and plays the
     * item at index.
     */
    void setPlaylist(List<MusicBean> musicList, int index, String playlistId, String albumName) throws RemoteException;

    void playIndex(int index) throws RemoteException;

    void play() throws RemoteException;

    void pause() throws RemoteException;

    /**
     * Pauses when playing, otherwise starts the current chapter (or reports that it must be paid).
     */
    void togglePause() throws RemoteException;

    void next() throws RemoteException;

    void previous() throws RemoteException;

    void seekTo(int position) throws RemoteException;

    /** Playback position in milliseconds. */
    int getPosition() throws RemoteException;

    /** Length of the current chapter in milliseconds. */
    int getDuration() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    int getQueueIndex() throws RemoteException;

    List<MusicBean> getQueue() throws RemoteException;

    MusicBean getCurrentMusic() throws RemoteException;

    String getAlbumName() throws RemoteException;

    abstract class Stub extends Binder implements IMusicService {
        private static final String DESCRIPTOR = "com.bradavan.lazycat.IMusicService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the service's own binder object. A binder from another process (which this app
         * never hands out) gives null.
         */
        public static IMusicService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMusicService) {
                return (IMusicService) local;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
