/*
 * Base for home-screen widgets that share one render path. A system update request and an app
 * broadcast whose action starts with the music event prefix both end in updateWidgets. That method
 * builds a new RemoteViews from the subclass layout and lets the subclass fill it with the
 * MusicPlayerService component and any extras. It then pushes the result to the listed widget ids.
 */
package com.bradavan.lazycat.ui.widget.appwidgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.bradavan.lazycat.player.MusicPlayerService;

public abstract class BaseWidget extends AppWidgetProvider {
    private final int smallType = 1;
    private final int mediumType = 2;
    private final int largeType = 3;

    abstract public int getLayoutId();
    abstract public void populateViews(Context context, RemoteViews views, ComponentName serviceName, Bundle extras);

  protected final int getSmallType() {
    return this.smallType;
  }

  protected final int getLargeType() {
    return this.largeType;
  }

  protected final int getMediumType() {
    return this.mediumType;
  }

  @Override
  public void onDisabled(Context context) {
    super.onDisabled(context);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // Music events refresh every placed instance of this concrete subclass, found by its runtime
    // class name, and pass along the intent extras. Other actions go to the standard provider
    // handling, which calls onUpdate.
    if (action.startsWith("com.cat.music_event.")) {
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      ComponentName appWidgetName = new ComponentName(context.getPackageName(), this.getClass().getName());
      final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(appWidgetName);
      this.updateWidgets(context, appWidgetManager, appWidgetIds, intent.getExtras());
    } else {
      super.onReceive(context, intent);
    }

  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    // Extras are null on system-driven updates, so populateViews must handle a null Bundle.
    this.updateWidgets(context, appWidgetManager, appWidgetIds, null);
  }

  private final void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, Bundle extras) {

    ComponentName serviceName = new ComponentName(context, MusicPlayerService.class);
    int layoutId = this.getLayoutId();
    // A new RemoteViews is built on each update, so populateViews must set every view state it
    // needs.
    RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
    // Any exception is printed and swallowed, so the widgets keep their previous contents.
    try {
      this.populateViews(context, views, serviceName, extras);
      appWidgetManager.updateAppWidget(appWidgetIds, views);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
