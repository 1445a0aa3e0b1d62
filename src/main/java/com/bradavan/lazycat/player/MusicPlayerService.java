/*
 * Runs audiobook chapters (MusicBean items) as a foreground Android service. Each chapter is
 * checked for access (free, limited-free with login, or album auto-subscription) and, if it has no
 * URI, a stream URL is fetched over HTTP before the URI goes to a MusicPlayer. Player events reach
 * PlayerHandler on a background HandlerThread; it posts play, pause and skip back to the main
 * thread and fades the volume with self-repeating messages 13 and 14. State changes fan out
 * through notifyChange to broadcasts, EventBus events, the media session and notification 291.
 * Receivers pause on calls, noisy audio and Bluetooth loss; saveProgress records the position
 * locally and remotely.
 */
package com.bradavan.lazycat.player;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media.session.MediaButtonReceiver;

import app.format.AppLog;
import app.format.AppUtils;
import app.format.CoverLoader;
import utils.FileUtils;
import utils.NetworkUtils;
import app.format.PlayerPrefs;
import app.format.ToastUtils;
import app.playlist.PlaylistRepository;
import app.remote.RemoteRepository;

import com.bradavan.lazycat.bean.AutoSubBean;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.data.AlbumLoader;
import com.bradavan.lazycat.bean.data.AutoSubLoader;
import com.bradavan.lazycat.bean.data.MusicLoader;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.bean.player.RealUrlBean;
import com.bradavan.lazycat.event.CloseDialog;
import com.bradavan.lazycat.event.MetaChangedEvent;
import com.bradavan.lazycat.event.NeedPayEvent;
import com.bradavan.lazycat.event.PlayReadyEvent;
import com.bradavan.lazycat.event.PlaylistEvent;
import com.bradavan.lazycat.event.RefreshAmount;
import com.bradavan.lazycat.event.StatusChangedEvent;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.bradavan.lazycat.ui.widget.appwidgets.StandardWidget;
import com.pelrito.audioapp.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import http.HttpCallback;
import http.RequestExecutor;
import listener.ProgressListener;
import playmode.PlayMode;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * onCreate stores the running instance in a static field, so other code can reach it through
 * getInstance. Several members depend on others being built first: notificationManager is assigned
 * only in buildNotification, and the MusicPlayer needs playerHandler. Queue state (playQueue,
 * queueIndex, currentSong, playlistId) is changed from public methods that callers invoke
 * directly.
 */
public class MusicPlayerService extends Service {
    /**
     * Static, so it is shared by every service instance and survives onDestroy. The progress timer
     * reads it on the main thread.
     */
    private static List<ProgressListener> listeners = new ArrayList<>();
    /**
     * The subscription starts when the field initializer runs, before onCreate. Ticks are produced
     * on the io scheduler and delivered on the main thread. onCreate adds it to subscriptions so
     * onDestroy disposes it. Each tick passes getPosition and getDuration, which fall back to 0
     * and to the chapter's stored duration while the player is not ready.
     */
    private Disposable progressTimer = Observable.interval(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
        for (int i = 0; i < listeners.size(); i++) {
            // The indexed loop reads the size on every pass, so a listener that removes itself in
            // updateProgress does not raise a ConcurrentModificationException.
            MusicPlayerService.this.listeners.get(i).updateProgress(getPosition(), getDuration());
        }
    });

    /***
     * 可以通过isPrepared判断播放器是否准备完毕！！！
     */
    public boolean requiresPayment() {
        // A chapter that is not free always reports true. Otherwise the result is the player's
        // isPrepared flag, and false when no player exists. notifyChange passes this value as the
        // first field of every StatusChangedEvent.
        if (currentSong != null && !currentSong.getFree()) {
            return true;
        }
        if (player != null) {
            return player.isPrepared();
        }
        return false;
    }
    /**
     * There is no duplicate check: adding the same listener twice gives two calls per tick, and
     * removeListener drops only the first occurrence.
     */
    public static void addListener(ProgressListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(ProgressListener listener) {
        listeners.remove(listener);
    }
    /**
     * Stays null until onCreate runs.
     */
    private static MusicPlayerService instance;

    public static MusicPlayerService getInstance() {
        return instance;
    }

    /**
     * Holds the progress timer and the Disposable of every HTTP request started here. onDestroy
     * disposes them all and then empties the list.
     */
    protected List<Disposable> subscriptions = new ArrayList<>();
    //***********************************前台通知栏相关*****************************************
    private long notifyTime = 0;
    /**
     * Set only by buildNotification on API 21 and later, and cleared by cancelNotification.
     * BluetoothNoisyReceiver ignores every broadcast while it is false.
     */
    private boolean notificationShown = false;
    /**
     * Assigned in buildNotification. createChannelId, updateNotification, cancelNotification and
     * the cover callbacks all dereference it, so buildNotification must run first, as onCreate
     * does.
     */
    private NotificationManager notificationManager;
    /**
     * The explicit component sends the intent to this service's onStartCommand, which routes it
     * through handleCommandIntent. Every action uses request code 0. The PendingIntents stay
     * distinct because intent equality includes the action string.
     */
    private PendingIntent buildActionIntent(String action) {
        Intent intent = new Intent(action);
        intent.setComponent(new ComponentName(this, MusicPlayerService.class));
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The channel is created only on API 26 and later, where channels exist. The same id is
     * returned on every version, and older versions ignore it in the builder. Creating a channel
     * that already exists does not add a second channel.
     */
    private String createChannelId() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("music_lake_01", "懒猫 听书",
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("懒猫 听书");
            notificationChannel.enableLights(false); //如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
            notificationChannel.enableVibration(false); //是否应为此通知通道启用震动
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return "music_lake_01";
    }

    private NotificationCompat.Builder notificationBuilder;
    private Notification notification;

    /**
     * With setTitle true, the title and album text are refreshed and the cover is loaded. Its
     * callback rebuilds the stored builder and reposts id 291 with the large icon, so the icon can
     * arrive as a second update after the one below. In every call, action 0 is swapped to match
     * playing. startForeground is called only when a chapter is current.
     */
    private void updateNotification(boolean setTitle) {
        if (setTitle) {
            if (currentSong != null) {
                // The callback builds from the shared notificationBuilder, so it also carries any
                // text or button changes made before it runs.
                CoverLoader.INSTANCE.loadCoverBitmapChecked(this, currentSong.getCoverUri(), bitmap -> {
                    notificationBuilder.setLargeIcon(bitmap);
                    notification = notificationBuilder.build();
                    notificationManager.notify(291, notification);
                    return null;
                });
            }
            notificationBuilder.setContentText(getAlbumName());
            notificationBuilder.setContentTitle(getTitle());
        }
        AppLog.logDebug("播放状态 = " + isPlaying());
        // Index 0 is expected to be the play/pause action, which is the first addAction call
        // in buildNotification. Keep that call first, or a different button will be replaced.
        int playButtonResId = playing ? R.drawable.ic_pause : R.drawable.ic_play;
        // Replacing only slot 0 leaves prev, next and close at slots 1 to 3 as buildNotification
        // added them.
        notificationBuilder.mActions.set(0, new NotificationCompat.Action(playButtonResId, "", buildActionIntent("com.cat.music_event.notify.play_state")));
        notification = notificationBuilder.build();
        if (currentSong != null) {
            // Calling startForeground again with the same id 291 updates the existing foreground
            // notification rather than adding one.
            startForeground(291, notification);
            notificationManager.notify(291, notification);
        }

    }

//********************************************************************************

    @Override
    public IBinder onBind(Intent intent) {

        // The binder is one MusicBinder created with this service when the field is initialized.
        return binder;
    }

    //*************************************************播放队列相关***********************************************

    public int getQueueIndex() {
        // A queueIndex of -1 (nothing selected) is reported as 0.
        return queueIndex >= 0 ? queueIndex : 0;
    }

    public List<MusicBean> getPlayQueue() {
        // Both branches return the internal list itself, so changes a caller makes to it change
        // the live queue.
        if (playQueue.size() > 0) {
            return playQueue;

        } else {
            return playQueue;
        }
    }

    public MusicBean getCurrentSong() {
        if (currentSong != null)
            return currentSong;
        else
            return null;
    }

    /**
     * Set only by playList; it is an empty string until then.
     */
    public String getAlbumName() {
        return albumName;
    }

    //*************************************************播放队列相关结束***********************************************
    private int lastStartId = -1;
    /**
     * Created in initComponents with the binder and the main-thread handler. buildNotification
     * reads its session token, so it must exist first.
     */
    private MediaSessionHelper mediaSessionHelper;
    @SuppressLint("InvalidWakeLockTag")
    private void initComponents() {
        // Must run before initPlayer, because MusicPlayer and AudioEffectHelper both receive
        // playerHandler. PlayerHandler runs on the "MusicPlayerThread" looper, not the main
        // looper.
        mainHandler = new Handler(Looper.getMainLooper());
        PlayMode.current.getMode();//音频循环模式
        handlerThread = new HandlerThread("MusicPlayerThread");
        handlerThread.start();
        playerHandler = new PlayerHandler(this, handlerThread.getLooper());
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Partial wake lock keeps the CPU running with the screen off. PlayerHandler message 3
        // releases it, and onDestroy releases it when it is still held.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PlayerWakelockTag");
        mediaSessionHelper = new MediaSessionHelper(binder, this, mainHandler);
        audioEffectHelper = new AudioEffectHelper(this, playerHandler);
    }

    private void initPlayer() {
        // The player reports prepared, buffering, completion and error as messages to
        // playerHandler, which therefore has to exist already.
        player = new MusicPlayer(this);
        player.setHandler(playerHandler);
    }


    private HandlerThread handlerThread;
    private PowerManager powerManager;
    /**
     * Public so PlayerHandler, holding only a service reference, can release it on message 3.
     */
    public PowerManager.WakeLock wakeLock;
    private Handler mainHandler;
    private PlayerHandler playerHandler;//处理播放器消息

    /**
     * Builds the base notification and keeps its builder in notificationBuilder for
     * updateNotification. Action order matters: play/pause 0, previous 1, next 2, close 3. The
     * returned Notification is not posted here; the first post comes from the cover callback or
     * from updateNotification.
     */
    private Notification buildNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int playButtonResId = playing ? R.drawable.ic_pause : R.drawable.ic_play;//播放/暂停
        Intent appIntent = new Intent(this, PlayersActivity.class);
        appIntent.setAction("notification");
        // Opens PlayersActivity with action "notification". FLAG_UPDATE_CURRENT makes a later call
        // replace the extras of an existing PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (notifyTime == 0) {
            notifyTime = System.currentTimeMillis();
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, createChannelId());
        builder.setSmallIcon(R.drawable.ic_launcher);
        // 1 is NotificationCompat.VISIBILITY_PUBLIC. On API 21 and later it is overwritten below
        // from the lock-screen preference.
        builder.setVisibility(1);
        builder.setContentIntent(contentIntent);
        builder.setContentText(getAlbumName());
        builder.setContentTitle(getTitle());
        builder.setWhen(notifyTime);
        builder.addAction(playButtonResId, "", buildActionIntent("com.cat.music_event.notify.play_state"));//播放按钮
        builder.addAction(R.drawable.ic_skip_previous, "", buildActionIntent("com.cat.music_event.notify.prev"));//上一首按钮
        builder.addAction(R.drawable.ic_skip_next, "", buildActionIntent("com.cat.music_event.notify.next"));//下一首按钮
        builder.addAction(R.drawable.ic_clear, "", buildActionIntent("com.cat.music_event.notify.close"));//退出按钮
        // Swiping the notification away sends a media button PendingIntent for action code 1L,
        // which is PlaybackStateCompat.ACTION_STOP.
        builder.setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this, 1L));
        notificationBuilder = builder;
        if (AppUtils.isApi17OrLater()) {
            // The timestamp stored in notifyTime is kept but not shown.
            notificationBuilder.setShowWhen(false);
        }
        if (AppUtils.isApi21OrLater()) {
            // Because this flag is set only here, noisy and Bluetooth handling stays off on
            // versions below API 21. After cancelNotification it also stays off, since onCreate is
            // the only caller of buildNotification.
            notificationShown = true;
            //安卓锁屏通知栏
            boolean isLock = PlayerPrefs.isLockDisplay();
            // 1 shows the full notification on the lock screen; -1 (VISIBILITY_SECRET) hides it
            // there.
            int lockPriority = isLock ? 1 : -1;
            notificationBuilder.setVisibility(lockPriority);
            MediaStyle style = new MediaStyle();
            // Binding the MediaStyle to the session token lets the system show it as a media
            // notification tied to the session.
            style.setMediaSession(mediaSessionHelper.getSessionToken());
            style.setShowActionsInCompactView(1, 0, 2, 3, 4);
            notificationBuilder.setStyle(style);
        }

        // Same cover load as updateNotification, but here the result is posted directly with
        // notify rather than as a foreground update.
        if (currentSong != null) {
            CoverLoader.INSTANCE.loadCoverBitmapChecked(this, currentSong.getCoverUri(), bitmap -> {
                notificationBuilder.setLargeIcon(bitmap);
                notification = notificationBuilder.build();
                notificationManager.notify(291, notification);
                return null;
            });
        }
        // A separate build of the same builder. onCreate stores it in notification before any
        // cover has loaded.
        return builder.build();
    }

    private void cancelNotification() {
        // stopForeground(true) removes the foreground notification. cancel(291) also clears a copy
        // that was posted only through notify, such as by a cover callback.
        stopForeground(true);
        notificationManager.cancel(291);
        notificationShown = false;

    }

    /**
     * The shared filter must be created first, because the receiver constructors add their own
     * actions to it. All four receivers are then registered with that one filter, so each one
     * receives every action and picks out what it handles.
     */
    private void registerReceivers() {
        filter = new IntentFilter("com.cat.music_event.service");
        commandReceiver = new CommandReceiver();
        bluetoothReceiver = new BluetoothNoisyReceiver();
        // The widget provider is also registered here as an ordinary receiver, so it gets this
        // service's state broadcasts directly.
        widget = new StandardWidget();
        headsetReceiver = new HeadsetPlugInReceiver();
        filter.addAction("com.cat.music_event.notify.next");
        filter.addAction("com.cat.music_event.notify.prev");
        filter.addAction("com.cat.music_event.metachanged");
        filter.addAction("com.cat.music_event.shutdown");
        filter.addAction("com.cat.music_event.notify.play_state");
        ContextCompat.registerReceiver(this, commandReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, bluetoothReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, headsetReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, widget, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * sendStateBroadcast marks every broadcast this service sends with ACTION_IS_WIDGET true.
     * Skipping those keeps its own metachanged and play_state broadcasts, which this filter
     * matches, from looping back into handleCommandIntent. Any exception while handling a command
     * is logged and dropped.
     */
    private class CommandReceiver extends BroadcastReceiver {//处理播放控制命令
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean isWidget = intent.getBooleanExtra("ACTION_IS_WIDGET", false);
                if (!isWidget) {
                    handleCommandIntent(intent);
                }
            } catch (Exception e) {
                AppLog.logDebugTagged("MusicPlayerService", "e::" + e.toString());
            }
        }
    }

    /**
     * Only logs headset plug changes; a "state" extra of 1 means plugged in. Its constructor adds
     * ACTION_HEADSET_PLUG to the shared filter, and because all receivers share that filter it
     * also receives and logs the command actions.
     */
    public class HeadsetPlugInReceiver extends BroadcastReceiver {//监听设备耳机状态

        public HeadsetPlugInReceiver() {
            super();
            int apiVersion = Build.VERSION.SDK_INT;
            filter.addAction(Intent.ACTION_HEADSET_PLUG);

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            AppLog.logErrorTagged("MusicPlayerService", "耳机插入状态 ：" + intent.getAction());
            if (intent != null) {
                try {
                    if (intent.hasExtra("state")) {
                        boolean isplug = intent.getExtras().getInt("state") == 1;
                        AppLog.logErrorTagged("MusicPlayerService", "耳机插入状态 ：" + isplug);
                    }
                } catch (Exception e) {
                    AppLog.logErrorTagged("MusicPlayerService", "耳机插入状态 ：" + e.toString());
                }
            }
        }
    }

    /**
     * Handles player and audio-focus messages on the background looper. 2 means skip, 3 releases
     * the wake lock, 4 means the track is complete, 5 is an error, 7 is buffering, 8 is prepared,
     * 12 is a focus change, and 13 and 14 are fade steps. Being an inner class, it reads and
     * writes outer fields such as playing, bufferingPercent and pausedByFocus directly.
     */
    public class PlayerHandler extends Handler {//播放器消息处理

        private final WeakReference<MusicPlayerService> serviceRef;
        /**
         * Current fade level, from 0 to 1, applied to the player by messages 13 and 14 and shared
         * between them.
         */
        private float volume = 1.0f;

        public PlayerHandler(MusicPlayerService service, Looper looper) {
            super(looper);
            serviceRef = new WeakReference<MusicPlayerService>(service);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            MusicPlayerService service = serviceRef.get();
            synchronized (serviceRef) {
                switch (message.what) {
                    case 2://切换到下一首
                        // Queue changes, notifications and EventBus posts are done on the main
                        // thread, so the skip is posted there instead of run on this looper.
                        mainHandler.post(() -> service.skipToNext(true));
                        break;
                    case 3://释放唤醒锁
                        service.wakeLock.release();
                        break;
                    case 4://播放结束：单曲循环时从头播放，否则播放下一首
                        // Mode 1 replays the chapter: seekTo with force false does nothing unless
                        // the player is ready, and play runs afterwards on the main thread.
                        if (PlayMode.current.getMode() == 1) {
                            service.seekTo(0, false);
                            mainHandler.post(service::play);
                        } else {
                            mainHandler.post(() -> service.skipToNext(true));
                        }
                        break;
                    case 5://播放出错
                        AppLog.logErrorTagged("MusicPlayerService", "TRACK_PLAY_ERROR " + message.obj + "---");
                        ToastUtils.showCenteredToast("音频播放地址异常，请切换其他章节");
                        mainHandler.post(service::pause);
                        break;
                    case 7://播放加载进度
                        // obj carries the buffering percentage as an Integer. It is stored before
                        // notifyChange so the sticky StatusChangedEvent carries the new value.
                        bufferingPercent = (Integer) message.obj;
                        AppLog.logErrorTagged("MusicPlayerService", "PREPARE_ASYNC_UPDATE Loading ... " + bufferingPercent);
                        notifyChange("com.cat.music_event.play_state_loading");
                        break;
                    case 8://播放器准备完毕
                        AppLog.logErrorTagged("MusicPlayerService", "PLAYER_PREPARED");
                        // isPlaying becomes true here once the source is prepared, after
                        // playCurrent cleared it. The notification only swaps its play/pause
                        // button.
                        playing = true;
                        updateNotification(false);
                        notifyChange("com.cat.music_event.play_ready");
                        notifyChange("com.cat.music_event.play_state");
                        break;
                    case 12://音频焦点变化
                        // message.arg1 代表的是获得或失去焦点
                        switch (message.arg1) {
                            // If the pause came from a transient loss, the volume is dropped to 0
                            // and play sends message 14, which raises it by 0.01 every 10 ms,
                            // about one second to full volume. Otherwise any ducking in progress
                            // is cancelled and the volume is restored.
                            case AudioManager.AUDIOFOCUS_GAIN:
                                if (!service.isPlaying() && pausedByFocus) {
                                    pausedByFocus = false;
                                    volume = 0;
                                    service.player.setVolume(volume);
                                    // 音量逐步增大
                                    mainHandler.post(service::play);
                                } else {
                                    removeMessages(13);
                                    sendEmptyMessage(14);
                                }
                                break;
                            // Ducking lowers the volume by 0.05 every 10 ms down to 0.2; from 1.0
                            // this takes about 16 steps, roughly 160 ms. Message 14 is removed
                            // first so the two fades do not fight.
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                removeMessages(14);
                                sendEmptyMessage(13);
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS:
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                if (service.isPlaying()) {
                                    // Only a transient loss while playing marks the pause as
                                    // focus-caused. A permanent loss clears it, so regaining focus
                                    // later does not restart playback.
                                    pausedByFocus = message.arg1 == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                                }
                                mainHandler.post(service::pause);
                                break;
                        }
                        break;
                    case 13://逐步降低音量
                        volume -= .05f;
                        // Each step reschedules itself until the level reaches the floor; the
                        // final step clamps it to exactly 0.2.
                        if (volume > 0.2f) {
                            sendEmptyMessageDelayed(13, 10);
                        } else {
                            volume = 0.2f;
                        }
                        service.player.setVolume(volume);
                        break;
                    case 14://逐步恢复音量
                        volume += 0.01f;
                        // From the 0.2 ducking floor this takes about 80 steps of 10 ms before
                        // clamping at 1.0.
                        if (volume < 1.0f) {
                            sendEmptyMessageDelayed(14, 10);
                        } else {
                            volume = 1.0f;
                        }
                        service.player.setVolume(volume);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //********************电话监听***********************
    private PhoneCallListener phoneCallListener;

    /**
     * Watches call state only. onDestroy removes the listener with LISTEN_NONE.
     */
    private void registerPhoneListener() {
        TelephonyManager mgr = (TelephonyManager) this.getSystemService(
                Context.TELEPHONY_SERVICE);
        phoneCallListener = new PhoneCallListener();
        mgr.listen(phoneCallListener,
                PhoneStateListener.LISTEN_CALL_STATE);
    }

    private class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            AppLog.logDebugTagged("MusicPlayerService", "TelephonyManager state=" + state + ",incomingNumber = " + incomingNumber);
            // Ringing or an active call pauses playback. Nothing here resumes it when the call
            // ends.
            if (state == TelephonyManager.CALL_STATE_RINGING ||
                    (state == TelephonyManager.CALL_STATE_OFFHOOK)) {
                pause();
            }
        }
    }

    /**
     * Adds both actions to the shared filter in its constructor. The default adapter is null on
     * devices without Bluetooth, and the null check below skips the headset check in that case.
     */
    private class BluetoothNoisyReceiver extends BroadcastReceiver {//监听耳机及蓝牙耳机状态
        final BluetoothAdapter adapter;

        public BluetoothNoisyReceiver() {
            super();
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            adapter = BluetoothAdapter.getDefaultAdapter();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored unless a notification is showing (see notificationShown), so
            // a disconnect before or after that does not pause.
            if (!notificationShown) return;
            switch (intent.getAction()) {
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    AppLog.logError("蓝牙耳机插拔状态改变");
                    if (adapter != null) {
                        // Checks the overall headset profile state rather than the broadcast's
                        // extras, so playback pauses only when no headset remains connected.
                        int headsetState = adapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                        if (headsetState == BluetoothProfile.STATE_DISCONNECTED) {
                            // 蓝牙耳机断开时暂停播放
                            if (isPlaying()) {
                                pause();
                            }
                        }
                    }
                    break;
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    // 有线耳机拔出时暂停播放
                    AppLog.logError("有线耳机插拔状态改变");
                    if (isPlaying()) {
                        pause();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The order follows the dependencies between steps: receivers and the shared filter first,
     * then the handler thread, wake lock, media session and effects. Next come the phone listener
     * and the notification, which needs the session token and sets notificationManager. Last is
     * the player, which needs playerHandler, and the timer is queued for disposal.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.logErrorTagged("MusicPlayerService", "onCreate");
        instance = this;
        registerReceivers();
        initComponents();
        registerPhoneListener();
        notification = buildNotification();
        initPlayer();
        subscriptions.add(progressTimer);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.logDebugTagged("MusicPlayerService", "Got new intent " + intent + ", startId = " + startId);
        // Kept so stopSelf(lastStartId) stops the service only if no newer start request has
        // arrived since.
        lastStartId = startId;
        // Every start request counts as bound, so stopIfIdle will not call stopSelf until onUnbind
        // clears this.
        bound = true;
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.cat.music_event.shutdown".equals(action)) {
                AppLog.logError("即将关闭音频播放器");
                stopIfIdle();
                // START_NOT_STICKY: after the process is killed, the system does not recreate the
                // service to redeliver a null intent.
                return START_NOT_STICKY;
            }
            handleCommandIntent(intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.logErrorTagged("MusicPlayerService", "onDestroy");
        // Disposing first stops the progress timer, so it does not call into a player that is
        // about to be released.
        for (Disposable s : subscriptions) {
            s.dispose();
        }
        subscriptions.clear();
        Intent intent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        // Read while the player is still alive; getAudioSessionId dereferences it.
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        sendBroadcast(intent);
        //保存最后收听时间
        AppLog.logMessage("保存歌曲序号:onDestroy");
        AppLog.logMessage("save 保存歌曲序号id=9");
        // Saved before the player is released, so getPosition still returns the real position
        // instead of 0.
        saveProgress(false);
        if (player != null) {
            player.pause();
            playing = false;
            player.release();
            player = null;
        }
        if (playerHandler != null) {
            // Drops pending fade steps and player events so none of them run after the player is
            // gone.
            playerHandler.removeCallbacksAndMessages(null);
            playerHandler = null;
        }
        if (handlerThread != null && handlerThread.isAlive()) {
            // quitSafely lets messages that are already due finish, then stops the looper.
            handlerThread.quitSafely();
            handlerThread.interrupt();
            handlerThread = null;
        }
        audioEffectHelper.close();
        cancelNotification();
        unregisterReceiver(commandReceiver);
        unregisterReceiver(bluetoothReceiver);
        unregisterReceiver(headsetReceiver);
        unregisterReceiver(widget);
        if (phoneCallListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneCallListener, PhoneStateListener.LISTEN_NONE);
            phoneCallListener = null;
        }
        // Releasing a wake lock that is not held throws, so it is checked first.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLog.logErrorTagged("MusicPlayerService", "onUnbind");
        // Clearing bound lets stopIfIdle stop the service when nothing is playing; returning true
        // asks for onRebind on the next bind.
        bound = false;
        //保存最后收听时间
        AppLog.logMessage("保存歌曲序号:onUnbind");
        AppLog.logMessage("save 保存歌曲序号id=1");
        saveProgress(false);
        stopIfIdle();
        stopSelf(lastStartId);
        return true;
    }

    //******************************广播及控制播放***************************************

    private void handleCommandIntent(Intent intent) {
        // Only the "cmd_service" action carries a command, in the "name" extra; for other actions
        // command is null and only the action is matched. The first matching branch wins.
        final String action = intent.getAction();
        final String command = "cmd_service".equals(action) ? intent.getStringExtra("name") : null;
        AppLog.logDebugTagged("MusicPlayerService", "handleCommandIntent: action = " + action + ", command = " + command);
        if ("next".equals(command) || "com.cat.music_event.notify.next".equals(action)) {
            skipToNext(false);
        } else if ("previous".equals(command) || "com.cat.music_event.notify.prev".equals(action)) {
            playPrevious();
        } else if ("toggle_pause".equals(command) || "com.cat.music_event.play_state".equals(action) || "com.cat.music_event.notify.play_state".equals(action)) {
            if (isPlaying()) {
                pause();
                // Clearing the flag means a later focus gain does not undo a pause the user asked
                // for.
                pausedByFocus = false;
            } else {
                play();
            }
        } else if ("unlock_lyric".equals(command)) {//解锁歌词

        } else if ("pause".equals(command)) {
            pause();
            pausedByFocus = false;
        } else if ("play".equals(command)) {
            play();
        } else if ("stop".equals(command)) {
            pause();
            pausedByFocus = false;
            // seekTo with force false rewinds only when the player is ready; stopIfIdle then drops
            // the notification and may stop the service.
            seekTo(0, false);
            stopIfIdle();
        } else if ("com.cat.music_event.notify.close".equals(action)) {//关闭通知栏时
            pause();
            pausedByFocus = false;
            // After pause, isPlaying is false. The notification stays while a completion message 4
            // is still queued.
            if (!isPlaying() && !playerHandler.hasMessages(4)) {
                AppLog.logDebugTagged("MusicPlayerService", "Nothing is playing anymore, releasing notification");
                cancelNotification();
            }
        }
    }

    //**************************************************音频效果********************************************
    private AudioEffectHelper audioEffectHelper;

    /**
     * Synchronized on the service. An index outside the queue (including -1) leaves everything
     * unchanged. Otherwise it sets currentSong, announces it, then clears playing until message 8
     * reports prepared. Access: not free, not auto-subscribed and not limited-free leads to
     * payment. Limited-free without login also leads to payment, but returns early and skips the
     * session update below. A missing URI is fetched asynchronously; an http or local URI is
     * loaded directly.
     */
    private void playCurrent() {//播放当前音频
        synchronized (this) {
            if (queueIndex >= playQueue.size() || queueIndex < 0) {
                return;
            }
            //修改当前播放歌曲
            currentSong = playQueue.get(queueIndex);

            //歌曲更新--->更新通知栏及widget
            notifyChange("com.cat.music_event.metachanged");//更新widget
            updateNotification(true);//更新通知栏

            notifyChange("com.cat.music_event.play_state");
            playing = false;
            updateNotification(false);//更新通知栏
            AppLog.logErrorTagged("MusicPlayerService", "playingSongInfo:" + currentSong.toString());
            // playlistId is parsed as a long; the default "-1" looks up -1, and an id that is not
            // a number throws NumberFormatException here.
            AutoSubBean autoSubBean = AutoSubLoader.INSTANCE.findAutoSubBean(Long.valueOf(playlistId));
            boolean isAutoSub = (autoSubBean != null && autoSubBean.is_subscribe());

            // Example: free=false, auto-subscribed=false, limited-free=false leads to
            // pauseForPayment. free=false with limited-free=true goes to the else branch, where
            // the login check below decides.
            if (!currentSong.getFree() && !isAutoSub && !currentSong.is_freelimit()) {
                AppLog.logErrorTagged("MusicPlayerService", "playingSongInfo:" + "不免费 不限免 且没有开启自动订阅");
                //停止播放并通知需要付费
                pauseForPayment();
            } else {
                //不免费--限免--没登录
                boolean isLogin = UserLoader.INSTANCE.getLoginStatus();
                if (!currentSong.getFree() && currentSong.is_freelimit() && !isLogin) {
                    AppLog.logErrorTagged("MusicPlayerService", "playingSongInfo:" + "提示去登录");
                    pauseForPayment();
                    return;
                }
                AppLog.logErrorTagged("MusicPlayerService", "网络播放地址获取:" + currentSong.toString());

                // Null, an empty string and the literal "null" all count as having no URI.
                if (currentSong.getUri() == null || currentSong.getUri().equals("") || currentSong.getUri().equals("null")) {
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        ToastUtils.showCenteredToast("网络不可用，请检查网络连接");
                    } else {
                        RequestExecutor.execute(PlaylistRepository.INSTANCE.getAudioUrl(currentSong.getAlbumId(), currentSong.getChapte_id(), true), new HttpCallback<RealUrlBean>() {
                            @Override
                            public void onError(ErrorHttp err) {
                                AppLog.logErrorTagged("MusicPlayerService", "播放异常-----" + err.getErrorCode());
                                // Error code 10002 is routed to the payment prompt; every other
                                // error shows a toast and pauses as an error.
                                if (err.getErrorCode() == 10002) {
                                    System.out.println("------>10002" + err.getErrorMsg());
                                    pauseForPayment();
                                } else {
                                    ToastUtils.showCenteredToast("播放地址异常，请检查网络是否正常");
                                    pauseForError();
                                }
                            }

                            @Override
                            public void onSuccess(RealUrlBean first) {
                                //替换当前播放的地址的uri
                                currentSong.setUri(first.getUrl());
                                //修改数据库中的播放地址
                                MusicLoader.INSTANCE.updateMusicUrl(currentSong.getAlbumId(), currentSong.getChapte_id(), currentSong.getUri());
                                AppLog.logMessage("保存歌曲序号：101this");
                                // Loading the fetched URL makes the player report back through
                                // playerHandler; message 8 then sets playing.
                                player.setDataSource(currentSong.getUri());
                                //修改当前播放音频的状态为可以收听
                                currentSong.setFree(true);
                                //修改数据库中歌曲的状态为可收听
                                MusicLoader.INSTANCE.updateMusicFree(currentSong.getAlbumId(), currentSong.getChapte_id());
                                notifyChange("subscribe_success");
                                AppLog.logMessage("save 保存歌曲序号id=5");
                                saveProgress(false);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                subscriptions.add(d);
                            }
                        });
                    }
                } else {
                    // Anything that neither starts with "http" nor is a local file per FileUtils
                    // is treated as unplayable.
                    if (!currentSong.getUri().startsWith("http") && !FileUtils.isLocalFile(currentSong.getUri())) {
                        pauseForError();
                        AppLog.logErrorTagged("MusicPlayerService", "播放异常-----2");
                    } else {
                        AppLog.logMessage("保存歌曲序号：100this");
                        saveProgress(false);
                        notifyChange("close_dialog");
                        player.setDataSource(currentSong.getUri());
                    }
                }
            }
            AppLog.logMessage("保存歌曲序号:6");
            // Also runs on the payment path and before an asynchronous URL fetch completes, so the
            // session shows the chapter even when it is not loaded.
            mediaSessionHelper.updateMetadata(currentSong);
            audioEffectHelper.open();
            //通知第三方均衡器打开音效会话
            Intent intent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
            intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId());
            intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
            sendBroadcast(intent);
            // If the player is already ready, ducking is cancelled and the volume fades back up.
            if (player.isReady()) {
                playerHandler.removeMessages(13);
                playerHandler.sendEmptyMessage(14);
            }
        }
    }

    /**
     * Setting playing first forces pause into its playing branch, so the state change,
     * notification update and delayed stop happen even if playback never began.
     */
    private void pauseForError() {
        playing = true;
        pause();
    }

    private boolean pausedByFocus;  //用于标记，短暂性失去焦点时，是否因播放而触发的。

    /**
     * Set true by message 8 and by play, and false by pause, clearQueue, stopPlayback(true) and
     * onDestroy.
     */
    private boolean playing;//是否正在播放

    //******************************广播及控制播放结束***************************************

    private IntentFilter filter;
    CommandReceiver commandReceiver;//接收控制命令相关广播
    BluetoothNoisyReceiver bluetoothReceiver;//耳机及蓝牙耳机状态
    StandardWidget widget;//桌面播放组件
    HeadsetPlugInReceiver headsetReceiver;//有线耳机状态

    private MusicPlayer player = null;//播放进度控制
    /**
     * Last percentage reported by message 7; it is copied into every StatusChangedEvent.
     */
    private int bufferingPercent = 0;
    public MusicBean currentSong = null;//正在播放的歌曲
    private List<MusicBean> playQueue = new ArrayList<>();//正在播放的专辑
    private String albumName = "";  //记录音频信息
    /**
     * -1 means no chapter is selected; playSong and playIndex treat it as an empty position.
     */
    private int queueIndex = -1; //正在播放的章节位置
    /**
     * Compared in playList to decide whether the queue is reloaded, and parsed as a long in
     * playCurrent for the auto-subscription lookup.
     */
    private String playlistId = "-1";
    private MusicBinder binder = new MusicBinder(this);

    boolean bound = false;

    /**
     * Maps each key to broadcasts, EventBus posts or media session updates; a key with no case
     * does nothing. Sticky posts replace the previous sticky event of the same class, so a
     * subscriber that registers later still gets the latest state.
     */
    private void notifyChange(String what) {//通知更新

        AppLog.logDebugTagged("MusicPlayerService", "notifyChange: what = " + what);

        switch (what) {
            case "com.cat.music_event.metachanged": {//播放歌曲改变
                sendStateBroadcast("com.cat.music_event.metachanged");
                EventBus.getDefault().post(new MetaChangedEvent(currentSong));

            }
            break;
            case "com.cat.music_event.play_state"://播放状态改变
                AppLog.logMessage("播放暂停");
                sendStateBroadcast("com.cat.music_event.notify.play_state");
                mediaSessionHelper.updatePlaybackState();
                // The fourth field is bufferingPercent times the duration in milliseconds; for
                // example, 50 percent of 300000 ms gives 15000000.
                EventBus.getDefault().postSticky(new StatusChangedEvent(requiresPayment(), isPlaying(), bufferingPercent, bufferingPercent * getDuration()));
                break;
            case "com.cat.music_event.play_queue_change":
            case "com.cat.music_event.play_queue_clear":
                EventBus.getDefault().post(new PlaylistEvent());
                break;
            case "close_dialog":
                EventBus.getDefault().post(new CloseDialog());
                break;
            case "com.cat.music_event.play_state_loading":
                AppLog.logMessage("播放加载中发送粘性按钮" + bufferingPercent + "--" + bufferingPercent * getDuration());
                EventBus.getDefault().postSticky(new StatusChangedEvent(requiresPayment(), isPlaying(), bufferingPercent, bufferingPercent * getDuration()));
                break;
            case "subscribe_success":
                AppLog.logMessage("自动订购成功");
                EventBus.getDefault().post(new RefreshAmount());
                break;
            case "com.cat.music_event.play_ready":
                EventBus.getDefault().postSticky(new PlayReadyEvent());
                break;
            case "need_pay":
                AppLog.logMessage("服务-需要付费通知mPlayingMusic");
                EventBus.getDefault().postSticky(new NeedPayEvent());
                AppLog.logMessage("fufei--------5");
                break;
        }
    }

    /**
     * ACTION_IS_WIDGET marks the broadcast as outgoing so CommandReceiver skips it. The chapter
     * bean is attached only to metachanged.
     */
    private void sendStateBroadcast(String what) {
        Intent intent = new Intent(what);
        intent.putExtra("ACTION_IS_WIDGET", true);
        boolean isPlay = isPlaying();
        intent.putExtra("play_status", isPlay);//播放 或者暂停
        if (what.equals("com.cat.music_event.metachanged")) {
            intent.putExtra("song", currentSong);
        }
        sendBroadcast(intent);
    }

    /**
     * No current chapter means no action. A chapter that is neither free nor limited-free only
     * posts need_pay and leaves the player alone. A ready player resumes with play; otherwise
     * playCurrent loads the chapter again.
     */
    public void togglePause() {//播放或暂停
        if (currentSong == null) return;
        if (isPlaying()) {
            pause();
        } else {
            if (currentSong.getFree() || currentSong.is_freelimit()) {
                if (player != null && player.isReady()) {
                    play();
                } else {
                    playCurrent();
                }
            } else {
                AppLog.logErrorTagged("MusicPlayerService", "seekTo" + currentSong.is_freelimit());
                notifyChange("need_pay");
            }
        }
    }


    /**
     * need_pay is posted before the pause, so the payment prompt goes out even though pause then
     * sends its own play_state update.
     */
    private void pauseForPayment() {
        notifyChange("need_pay");
        playing = true;
        pause();
    }

    @SuppressLint("CheckResult")
    private void saveProgress(final boolean forceSwitchRecord) {
        // Without a current chapter nothing is saved. While the player is not ready, getPosition
        // returns 0, so saving during loading records 0. The position goes to the bean,
        // MusicLoader, AlbumLoader and PlayerPrefs, then to the server; the server's reply and
        // errors are ignored.
        if (currentSong != null) {
            currentSong.setRead_duration(getPosition());
            MusicLoader.INSTANCE.saveReadProgress(currentSong.getAlbumId(), currentSong.getChapte_id(), getPosition());
            AlbumLoader.INSTANCE.saveReadLastChapterProgress(currentSong.getAlbumId(), currentSong.getChapte_id(), currentSong.getTitle(), getPosition(), currentSong.getIndex());
            PlayerPrefs.setAlbumId(String.valueOf(currentSong.getAlbumId()));
            PlayerPrefs.setAlbumName(getAlbumName());
            PlayerPrefs.setChapterId(currentSong.getChapte_id());
            AppLog.logErrorTagged("MusicPlayerService", "save 保存歌曲序号id=" + currentSong.getTitle() + " 歌曲进度= " + getPosition() + "专辑名称：" + getAlbumName());
            //文章id,目录号序号，时长
            RequestExecutor.execute(RemoteRepository.ApiClient.saveReadLog(currentSong.getAlbumId(), currentSong.getChapte_id(), currentSong.getIndex(), getPosition()), new HttpCallback<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    subscriptions.add(d);
                }
                @Override
                public void onSuccess(Boolean first) {
                }
                @Override
                public void onError(ErrorHttp err) {
                }
            });

        }

    }

    public void clearQueue() {
        // Resets the queue to empty with no selection, then stops playback with
        // stopPlayback(true), which also removes the notification. The three events afterwards
        // tell the UI that the chapter, the state and the queue were cleared.
        currentSong = null;
        playing = false;
        queueIndex = -1;
        playQueue.clear();
        AppLog.logMessage("保存歌曲序号:clearQueue");
        AppLog.logMessage("save 保存歌曲序号id=11");
        saveProgress(true);
        stopPlayback(true);
        notifyChange("com.cat.music_event.metachanged");//播放歌曲改变
        notifyChange("com.cat.music_event.play_state");//播放状态改变
        notifyChange("com.cat.music_event.play_queue_clear");//播放列表清空
    }

    public void playIndex(int index) {
        // An index past the end, or -1, is passed to PlayMode.resolveIndex as a completed step; a
        // result of -1 means there is nothing to play. Any other index is used as given, and
        // playCurrent's bounds check catches the rest.
        queueIndex = index >= playQueue.size() || index == -1? PlayMode.current.resolveIndex(true, playQueue.size(), index) : index;
        if (queueIndex == -1) return;
        playCurrent();
    }

    public int getChapterId() {
        // -1 stands for no current chapter.
        if (currentSong != null) {
            return currentSong.getChapte_id();
        }
        return -1;
    }

    /**
     * Keeps queueIndex pointing at the same chapter. Example: with queueIndex 3, removing position
     * 1 makes it 2. Removing the current position 3 from five items plays the item that moves into
     * slot 3. Removing the last current item leaves playIndex past the end, so PlayMode chooses.
     * An exception is printed and skips the queue event.
     */
    public void removeFromQueue(int position) {
        try {
            //如果删除的是当前播放的歌曲，则播放该位置的下一首
            AppLog.logErrorTagged("MusicPlayerService", position + "---" + queueIndex + "---" + playQueue.size());
            if (position == queueIndex) {
                playQueue.remove(position);
                if (playQueue.size() == 0) {
                    clearQueue();
                } else {
                    playIndex(position);
                }
            } else if (position > queueIndex) {
                playQueue.remove(position);
            } else if (position < queueIndex) {
                playQueue.remove(position);
                queueIndex = queueIndex - 1;
            }
            notifyChange("com.cat.music_event.play_queue_clear");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null song is ignored. On an empty queue or with no selection, the song is appended and
     * becomes index 0. Otherwise it is inserted at queueIndex, pushing the old current item down.
     * Example: [A,B,C] at index 1 becomes [A,X,B,C], still at index 1, and X plays.
     */
    public void playSong(MusicBean song) {
        if (song == null) return;
        //播放逻辑 当前播放列表是否为空或则当前播放位置是否是-1，
        // 如果条件都不符合 那么就是在当前播放位置添加一首歌
        if (playQueue.size() == 0 || queueIndex == -1) {
            playQueue.add(song);
            queueIndex = 0;
        } else {
            if (queueIndex < playQueue.size()) {
                playQueue.add(queueIndex, song);

            } else {
                // Reached only when queueIndex is at or past the end. If it equals the old size,
                // it now points at the appended song.
                playQueue.add(playQueue.size(), song);
            }
        }
        notifyChange("com.cat.music_event.play_queue_change");
        AppLog.logErrorTagged("MusicPlayerService", song.toString());
        currentSong = song;
        playCurrent();
    }


    /***
     * 插播当前歌曲的下一项
     */
    public void addNext(MusicBean song) {
        // An empty queue starts playback of the song at once. Otherwise the song goes straight
        // after the current item without interrupting it; with queueIndex -1 that means slot 0.
        if (playQueue.size() == 0) {
            playSong(song);
        } else {
            if (queueIndex < playQueue.size()) {
                playQueue.add(queueIndex + 1, song);
                notifyChange("com.cat.music_event.play_queue_change");
            }
        }
    }


    /**
     * Synchronized on the service. The current chapter is saved before the index moves. completed
     * tells PlayMode whether the track ended on its own (true from PlayerHandler) or the user
     * skipped (false from commands). stopPlayback(false) pauses the player but keeps the
     * notification, and playCurrent then clears playing until the next source is prepared.
     */
    public void skipToNext(Boolean completed) {
        synchronized (this) {
            AppLog.logMessage("保存歌曲序号:下一首");
            AppLog.logMessage("save 保存歌曲序号id=7");
            saveProgress(false);
            int lastIndex = queueIndex;
            queueIndex = PlayMode.current.resolveIndex(completed, playQueue.size(), queueIndex);
            if (queueIndex == -1) {
                // The play mode ends the list here: the last chapter stays current and playback stops.
                queueIndex = lastIndex;
                pause();
                return;
            }
            AppLog.logErrorTagged("MusicPlayerService", "next: " + queueIndex);
            stopPlayback(false);
            playCurrent();
        }
    }

    /**
     * The previous chapter is saved first, and albumName changes even when the call returns early.
     * An index past the end returns without change. The same list id at the same index is not
     * restarted. The queue is reloaded when the id differs, the queue is empty or the sizes
     * differ. Example: same id, same size and a new index keeps the existing beans with any
     * fetched URIs and flags.
     */
    public void playList(List<MusicBean> musicList, int index, String newPlayListId, String name) {//播放列表
        //播放新列表之前，先保存投一专辑的播放状态
        AppLog.logMessage("保存歌曲序号:play");
        AppLog.logMessage("save 保存歌曲序号id=4");
        saveProgress(false);
        AppLog.logDebugTagged("MusicPlayerService", "musicList = " + musicList.size() + " index = " + index + " albumId = " + newPlayListId + "albumName" + name + " mPlaylistId =" + playlistId);
        albumName = name;
        for (int i = 0; i < musicList.size(); i++) {
            AppLog.logDebugTagged("MusicPlayerService", musicList.get(i).toString());
        }

        if (musicList.size() <= index) {
            return;
        }
        // 与当前正在播放的专辑和位置一致时不重复播放
        if ((playlistId.equals(newPlayListId) && index == queueIndex)) {
            return;
        }

        // 专辑不同或列表长度不同时重新装载播放队列
        if (!playlistId.equals(newPlayListId) || playQueue.size() == 0 || playQueue.size() != musicList.size()) {
            // setPlayQueue saves progress before playlistId changes here, so that save still
            // refers to the old current chapter.
            setPlayQueue(musicList);
            playlistId = newPlayListId;
        }
        queueIndex = index;
        playCurrent();
    }

    /**
     * Seeks only when the player is ready and a chapter is current; otherwise nothing happens, and
     * force only changes what is logged.
     */
    public synchronized void seekTo(long whereto, boolean force) {
        AppLog.logErrorTagged("MusicPlayerService", "seekTo " + whereto);
        if (player != null && player.isReady() && currentSong != null) {
            AppLog.logMessage("save 保存歌曲序号id=2");
            player.seek(whereto);
            AppLog.logErrorTagged("MusicPlayerService", "seekTo 成功");
        } else {
            if (force) {
                AppLog.logErrorTagged("MusicPlayerService", "seekTo 失败");
            } else {
                return;
            }
        }

    }



    /**
     * Requires a live player. Both onDestroy and playCurrent call this while the player still
     * exists.
     */
    public int getAudioSessionId() {
        synchronized (this) {
            return player.getAudioSessionId();
        }
    }

    public String getTitle() {
        return currentSong != null ? currentSong.getTitle() : "";
    }

    public long getPosition() {
        // Returns 0 until the player is ready; saveProgress and the progress timer rely on this.
        if (player != null && player.isReady()) {
            return player.getPosition();
        }
        return 0;
    }

    public long getDuration() {
        // Reports the real duration only when the player is ready and prepared. Otherwise it uses
        // the chapter's stored seconds times 1000; for example, 180 gives 180000 ms.
        if (player != null && player.isReady() && player.isPrepared()) {
            return player.getDuration();
        } else {
            // 从 currentSong 中读取总时长
            if (currentSong != null) {
                return currentSong.getDuration() * 1000L;
            }
            return 0;
        }
    }

    public boolean isPlaying() {//是否处于播放状态
        // Reflects the playing flag, which follows this service's state changes rather than
        // querying the player.
        return playing;
    }

    public void setPlayQueue(List<MusicBean> queue) {
        // The internal list keeps its identity, so references from getPlayQueue see the new
        // contents. Progress of the still-current chapter is saved afterwards.
        playQueue.clear();
        playQueue.addAll(queue);
        notifyChange("com.cat.music_event.play_queue_change");
        AppLog.logMessage("save 保存歌曲序号id=10");
        saveProgress(true);
        AppLog.logMessage("保存歌曲序号:setPlayQueue");
    }

    public void pause() {//暂停
        AppLog.logDebugTagged("MusicPlayerService", "Pausing playback");
        synchronized (this) {
            // The duck fade starts even when nothing is playing, and any fade-in in progress is
            // cancelled.
            playerHandler.removeMessages(14);
            playerHandler.sendEmptyMessage(13);
            if (isPlaying()) {
                playing = false;
                notifyChange("com.cat.music_event.play_state");
                updateNotification(false);
                // The player is stopped 200 ms later on a Timer thread. The fade from 1.0 to 0.2
                // takes about 160 ms, so it finishes first. The effect session is closed in the
                // same task.
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // Reading the field once means a player that is set to null meanwhile is
                        // either skipped here or used from this reference, never read twice.
                        MusicPlayer p = player;
                        if (p == null) return;
                        Intent intent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
                        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, p.getAudioSessionId());
                        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
                        sendBroadcast(intent);
                        p.stop();
                    }
                };
                timer.schedule(task, 200);
            }
            //保存播放记录
            AppLog.logMessage("save 保存歌曲序号id=3");
            // Progress is saved whether or not playback was running.
            saveProgress(false);
        }
    }

    public void play() {
        AppLog.logMessage("音频播放!!!!");
        // A ready player resumes in place and fades up from the current handler volume, for
        // example from 0.2 after a pause. A player that is not ready reloads the current chapter
        // through playCurrent.
        if (player.isReady()) {
            player.start();
            playing = true;
            notifyChange("com.cat.music_event.play_state");
            audioEffectHelper.open();
            playerHandler.removeMessages(13);
            playerHandler.sendEmptyMessage(14);
            updateNotification(false);
        } else {
            playCurrent();
        }
    }

    public void playPrevious() {//播放上一首
        // Synchronized on the service. The network check runs before any index change, so without
        // a network the previous chapter is never chosen. At index 0 it stops with a toast rather
        // than asking PlayMode. Otherwise the previous index comes from PlayMode.
        synchronized (this) {
            AppLog.logMessage("保存歌曲序号:上一首");
            AppLog.logMessage("save 保存歌曲序号id=6");
            saveProgress(false);
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.showCenteredToast("网络不可用，请检查网络连接");
                return;
            }
            if (queueIndex == 0) {
                ToastUtils.showCenteredToast("亲，没有上首了！");
                return;
            }

            queueIndex = PlayMode.current.resolvePreviousIndex(playQueue.size(), queueIndex);
            AppLog.logErrorTagged("MusicPlayerService", "prev: " + queueIndex);
            stopPlayback(false);
            playCurrent();
        }
    }

    private void stopIfIdle() {
        // Idle means not playing and no queued completion message 4. Then the notification goes,
        // the media session is released on API 21 and later, and only an unbound service saves and
        // stops itself.
        if (!isPlaying() && !playerHandler.hasMessages(4)) {
            AppLog.logDebugTagged("MusicPlayerService", "Nothing is playing anymore, releasing notification");
            cancelNotification();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaSessionHelper.release();
            }
            //未绑定时保存记录并停止服务
            if (!bound) {
                //保存最后收听时间
                AppLog.logMessage("保存歌曲序号:1");
                AppLog.logMessage("save 保存歌曲序号id=8");
                saveProgress(false);
                stopSelf(lastStartId);

            }
        }
    }

    /**
     * The player is paused only when ready. A true argument also removes the notification and
     * clears playing; false leaves both, as used between chapters by skipToNext and playPrevious.
     */
    public void stopPlayback(boolean downloadCover) {//停止播放

        if (player != null && player.isReady()) {
            player.pause();
        }
        if (downloadCover) {
            cancelNotification();
        }
        if (downloadCover) {
            playing = false;
        }
    }
}
