/*
 * Static front end to a bound music playback service. bind starts and binds the player service
 * from an activity, and a proxy connection stores the remote interface in the shared static field
 * when connected and clears it on disconnect. Every playback and query helper forwards to that
 * field. While the field is null, a helper does nothing or returns a fallback value, and it prints
 * and swallows remote exceptions. Callers bind before using the helpers and pass the returned
 * binding to unbind when done.
 */
package com.bradavan.lazycat.player;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.bradavan.lazycat.IMusicService;
import com.bradavan.lazycat.bean.lazy.MusicBean;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class MusicServiceClient {

    /**
     * Shared by all bindings: it is set on connect and cleared on disconnect or when the last
     * binding is removed. Null means there is no live connection.
     */
    public static IMusicService service = null;

    /**
     * Keyed by the new ContextWrapper created in each bind call, so every bind gets its own entry.
     * An entry stays while the returned ServiceBinding still holds that wrapper, and unbind clears
     * service only once the map is empty.
     */
    private final static WeakHashMap<Context, ServiceConnectionProxy> bindings = new WeakHashMap();

    /**
     * Handle returned by bind. It keeps the exact wrapper used as the map key, so unbind can find
     * and remove the matching proxy.
     */
    public static final class ServiceBinding {
        public ContextWrapper wrapper;

        public ServiceBinding(ContextWrapper contextWrapper) {
            wrapper = contextWrapper;
        }

    }

    /**
     * Wraps the caller's optional callback so that the static service field follows the connection
     * state.
     */
    public static final class ServiceConnectionProxy implements ServiceConnection {

        private final ServiceConnection delegate;
        public ServiceConnectionProxy(ServiceConnection serviceConnection, Context context) {
            this.delegate = serviceConnection;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Set before forwarding, so the callback can already use the static helpers.
            MusicServiceClient.service = IMusicService.Stub.asInterface(service);
            if (delegate != null) {
                delegate.onServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Forwarded before clearing, so the callback still sees the old interface.
            if (delegate != null) {
                delegate.onServiceDisconnected(name);
            }
            MusicServiceClient.service = null;
        }
    }

    /**
     * Precondition: context must be an Activity, because the cast below sits outside the try and
     * any other type throws. Returns null if bindService reports failure or anything in the try
     * throws.
     */
    public static final ServiceBinding bind(Context context, ServiceConnection callback) {
        // Bind through the parent activity when the given one is embedded
        Context realActivity = ((Activity) context).getParent();
        // A child activity binds through its parent. A top-level activity has no parent and binds
        // through itself.
        if (realActivity == null) {
            realActivity = (Activity) context;
        }
        try {
            ContextWrapper cw = new ContextWrapper(realActivity);

            // The bind flags are 0, so binding alone would not create the service. Starting it
            // first makes it exist and keeps it running beyond this binding.
            cw.startService(new Intent(cw, MusicPlayerService.class));
            ServiceConnectionProxy proxy = new ServiceConnectionProxy(callback, cw.getApplicationContext());
            if (cw.bindService((new Intent()).setClass(cw, MusicPlayerService.class), proxy, 0)) {
                // Recorded only on success, so a failed bind leaves nothing for unbind to find.
                bindings.put(cw, proxy);
                return new ServiceBinding(cw);
            }
        } catch (Exception ex) {
            ;
        }
        return null;
    }
    /**
     * A null binding is ignored. A binding that was already unbound is also ignored, because the
     * second remove returns null.
     */
    public static void unbind(ServiceBinding binding) {

        if (binding == null) return;
        ContextWrapper cw = binding.wrapper;

        ServiceConnectionProxy proxy = bindings.remove(cw);
        if (proxy == null) return;
        cw.unbindService(proxy);
        // Other bindings may still rely on service, so it is cleared only once none remain.
        if (bindings.isEmpty()) {
            service = null;
        }

    }

    public static void pause() {
        try {
            if(service!=null){
                service.pause();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public static void playIndex(int position) {
        try {
            if(service!=null){
                service.playIndex(position);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * The remote call takes the list first and the position second, the reverse of this method's
     * parameters.
     */
    public static void playList(int position, List<MusicBean> musicBean,String url,String name) {
        try {
            if(service!=null){
                service.setPlaylist(musicBean,position,url,name);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 both when unbound and when the remote call fails.
     */
    public static int getPosition() {
        try {
            if(service!=null){
                return service.getPosition();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static void seekTo(int progress) {
        try {
            if(service!=null){
                service.seekTo(progress);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    public static int getDuration() {
        try {
            if(service!=null){
                return service.getDuration();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns a fresh empty list when unbound, so callers can iterate without a null check.
     */
    public static List<MusicBean> getPlaylist() {
        try {
            if(service!=null){
                return service.getQueue();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    /**
     * Queries the current track from the service twice. Returns -1 when unbound, when nothing is
     * current, or on a remote failure.
     */
    public static int getCurrentChapterId() {
        try {
            if(service!=null&&service.getCurrentMusic()!=null)
                return service.getCurrentMusic().getChapte_id();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }
    public static MusicBean getCurrentMusic() {
        try {
            if(service!=null)
                return service.getCurrentMusic();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The title comes from the service's album name, with an empty string as the fallback.
     */
    public static String getTitle() {
        try {
            if(service!=null)
                return service.getAlbumName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }
    public static boolean isPlaying() {
        try {
            if(service!=null)
                return service.isPlaying();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    public static boolean isReady() {
        try {
            if(service!=null)
                return service.isPlaying();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    public static void next() {
        try {
            if(service!=null)
                service.next();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public static void togglePause() {
        try {
            if(service!=null)
                service.togglePause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The fallback of 0 is the same value as the first queue index.
     */
    public static int getQueueIndex() {
        try {
            if(service!=null)
                return service.getQueueIndex();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static void previous() {
        try {
            if(service!=null)
                service.previous();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
