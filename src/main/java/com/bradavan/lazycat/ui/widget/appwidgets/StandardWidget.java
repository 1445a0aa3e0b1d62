package com.bradavan.lazycat.ui.widget.appwidgets;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.pelrito.audioapp.R;

/**
 * The home-screen player: the chapter playing, with previous, play/pause and next buttons that
 * send the player service the same commands as its notification. Tapping the title opens the
 * player page.
 */
public class StandardWidget extends BaseWidget {

    @Override
    public int getLayoutId() {
        return R.layout.widget_standard;
    }

    /**
     * extras come from the service's state broadcasts: "play_status" always, "song" only when the
     * chapter changes. Without a song the chapter is asked of the service, when a screen is bound to
     * it.
     */
    @Override
    public void populateViews(Context context, RemoteViews views, ComponentName serviceName, Bundle extras) {
        MusicBean song = null;
        boolean playing = false;
        if (extras != null) {
            extras.setClassLoader(MusicBean.class.getClassLoader());
            song = extras.getParcelable("song");
            playing = extras.getBoolean("play_status");
        }
        if (song == null) {
            song = MusicServiceClient.getCurrentMusic();
        }
        String title = song != null ? song.getTitle() : null;
        views.setTextViewText(R.id.widget_title, title != null ? title : context.getString(R.string.app_name));
        views.setImageViewResource(R.id.widget_prev, R.drawable.ic_skip_previous);
        views.setImageViewResource(R.id.widget_play, playing ? R.drawable.ic_pause : R.drawable.ic_play);
        views.setImageViewResource(R.id.widget_next, R.drawable.ic_skip_next);
        views.setOnClickPendingIntent(R.id.widget_prev, command(context, serviceName, 1, "com.cat.music_event.notify.prev"));
        views.setOnClickPendingIntent(R.id.widget_play, command(context, serviceName, 2, "com.cat.music_event.notify.play_state"));
        views.setOnClickPendingIntent(R.id.widget_next, command(context, serviceName, 3, "com.cat.music_event.notify.next"));
        Intent open = new Intent(context, PlayersActivity.class);
        views.setOnClickPendingIntent(R.id.widget_title, PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private PendingIntent command(Context context, ComponentName serviceName, int requestCode, String action) {
        Intent intent = new Intent(action);
        intent.setComponent(serviceName);
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
