/*
 * Builds the settings screen. initView sets the title, measures the cache size off the main
 * thread, and wires the subscription-management, lock-display switch, update-check, cache-clear
 * and about rows. The update check disables its row and shows a spinner, then asks the presenter;
 * showAppVersion or showError reverses both when the presenter answers. Clearing the cache goes
 * through a confirmation dialog, background deletion and a reset label. Views are fetched through
 * getCachedView, which memoizes findViewById results by id, and initData attaches the activity to
 * its presenter.
 */
package com.bradavan.lazycat.ui.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.format.AppUtils;
import app.format.Debouncer;
import app.format.PlayerPrefs;
import app.format.TimeFormatter;
import app.format.ToastUtils;

import com.suke.widget.SwitchButton;
import com.tendcloud.dot.DotOnclickListener;
import com.tendcloud.tenddata.TCAgent;
import com.bradavan.lazycat.R.id;
import com.bradavan.lazycat.bean.AppVersion;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.bradavan.lazycat.ui.settings.about.AboutActivity;
import com.bradavan.lazycat.ui.settings.subscibemanage.SubScribeManageActivty;
import com.pelrito.audioapp.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import app.di.SubScribeManageInjector;

public final class SettingActivity extends BaseActivity<SettingPresenterImpl> implements
  SettingView {
  /**
   * Deletes the cache on the io scheduler and, back on the main thread, sets the label to 0KB.
   * CacheClearer always emits true, so the value is not inspected.
   */
  private void clearAppCache() {

    Observable.fromCallable(CacheClearer.INSTANCE).subscribeOn(Schedulers.io()).observeOn(
      AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
      @Override
      public final void accept(Boolean t) {
        final TextView clearCatchText = (TextView) SettingActivity.this.getCachedView(id
          .clearCatchText);
        clearCatchText.setText("0KB");
      }
    });
  }

  @Override
  protected void initInjector() {
    SubScribeManageInjector.inject(this);
  }

  @Override
  protected void initView() {

    // Views come from getCachedView, so each id is resolved with findViewById at most once while
    // it resolves to a view.
    final TextView tvBarTitle = (TextView) getCachedView(id.tv_bar_title);
    tvBarTitle.setText("设置");


    // Size is computed on the io scheduler and formatted with TimeFormatter.formatFileSize on the
    // main thread before it reaches the label, since views may only be touched on the main thread.
    final Single<Long> cacheSize = Single.create(CacheSizeCalculator.INSTANCE);
    cacheSize.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
      @Override
      public final void accept(Long t) {
        final TextView clearCatchText = (TextView) SettingActivity.this.getCachedView(id
          .clearCatchText);
        TimeFormatter timeFormatter = TimeFormatter.INSTANCE;
        String appSize = timeFormatter.formatFileSize(t);
        clearCatchText.setText(appSize);
      }
    });
    ((Toolbar) getCachedView(id.tool_bar)).setNavigationOnClickListener(new
                                                                            View.OnClickListener() {
      // The toolbar's navigation icon behaves like the back key.
      @Override
      public final void onClick(View view) {
        onBackPressed();
      }
    });


    // Each guarded row owns a separate Debouncer instance; when isDebounced returns true, the
    // click is ignored.
    final Debouncer debouncer = new Debouncer();

    final LinearLayout autoOrder = (LinearLayout) getCachedView(id.auto_order);
    autoOrder.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener
                                                                            () {
      @Override
      public final void onClick(View v) {
        if (debouncer.isDebounced()) {
          // If debounced, return early.
          return;
        }
        SubScribeManageActivty.Companion.start(SettingActivity.this);
      }
    }));


    final SwitchButton switchSuke = (SwitchButton) getCachedView(id.switch_suke);
    // The stored value is applied before the listener is attached, so restoring it cannot reach
    // the preference write or the toast.
    switchSuke.setChecked(PlayerPrefs.isLockDisplay());
    ((SwitchButton) getCachedView(id.switch_suke)).setOnCheckedChangeListener(new
                                                                                  SwitchButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(SwitchButton button, boolean isChecked) {
        // The new value is saved at once, and the settings_restart_app toast follows each change.
        PlayerPrefs.setLockDisplay(isChecked);
        ToastUtils.showCenteredToast(SettingActivity.this.getString(R.string.settings_restart_app));
      }
    });


    ((LinearLayout) getCachedView(id.check_update)).setOnClickListener(DotOnclickListener
                                                                           .getDotOnclickListener(new
                                                                                                    View.OnClickListener() {
                                                                      @Override
                                                                      public final void onClick(View
                                                                                                  v) {
                                                                        final LinearLayout
                                                                          checkUpdate = (LinearLayout) SettingActivity.this
                                                                          .getCachedView(id.check_update);
                                                                        // The row is disabled and the spinner shown before
                                                                        // the request, so further taps are ignored until
                                                                        // showAppVersion or showError re-enables the row.
                                                                        checkUpdate.setEnabled(false);
                                                                        final ProgressBar progressBar =
                                                                          (ProgressBar) SettingActivity
                                                                          .this.getCachedView(id
                                                                                                .setting_check_update_progress);
                                                                        progressBar.setVisibility(View
                                                                                                    .VISIBLE);
                                                                        // The presenter is read through getPresenter and
                                                                        // null-checked; with no presenter, no request is
                                                                        // sent.
                                                                        final SettingPresenterImpl presenter =
                                                                          SettingActivity.getPresenter(SettingActivity.this);
                                                                        if (presenter != null) {
                                                                          presenter.checkUpdate();
                                                                        }
                                                                      }
                                                                    }));


    // The clear-cache row has its own debouncer, so repeat taps do not stack several confirmation
    // dialogs.
    final Debouncer clearCacheDebouncer = new Debouncer();

    ((LinearLayout) getCachedView(id.clear_cache)).setOnClickListener(DotOnclickListener
                                                                          .getDotOnclickListener(new View.OnClickListener() {
                                                                      @Override
                                                                      public final void onClick(View v) {
                                                                        if (clearCacheDebouncer.isDebounced()) {
                                                                          // If debounced, return early.
                                                                          return;
                                                                        }
                                                                        // Deletion only starts from the dialog's positive
                                                                        // button; the negative button has no listener and
                                                                        // just closes the dialog.
                                                                        AlertDialog alertDialog = new AlertDialog.Builder(SettingActivity
                                                                                                                            .this).setTitle("提示").setMessage(SettingActivity.this.getString(R.string.setting_clear_app_catch_text)).setPositiveButton(SettingActivity.this.getString(R.string.setting_clear_app_sure_text), new DialogInterface.OnClickListener() {
                                                                          @Override
                                                                          public final void onClick(DialogInterface dialog, int which) {
                                                                            // Routes through the static onClearCacheConfirmed,
                                                                            // which calls the private clearAppCache.
                                                                            onClearCacheConfirmed(SettingActivity.this);
                                                                          }
                                                                        })
                                                                          .setNegativeButton(SettingActivity.this.getString(R.string.setting_clear_app_cancel_text), (DialogInterface.OnClickListener) null)
                                                                          .create();
                                                                        alertDialog.show();
                                                                      }
                                                                    }));


    final Debouncer aboutDebouncer = new Debouncer();

    final LinearLayout aboutItem = (LinearLayout) getCachedView(id.about_us);
    // The about row follows the same guard-then-start pattern as the subscription row.
    aboutItem.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        if (aboutDebouncer.isDebounced()) {
          // If debounced, return early.
          return;
        }
        AboutActivity.Companion.start(SettingActivity.this);
      }
    }));

  }

  @Override
  public void showAppVersion(AppVersion version) {
    // Row and spinner are restored first, so they recover on every outcome, including a null
    // version.
    final LinearLayout checkUpdateBtn = (LinearLayout) getCachedView(id.check_update);
    checkUpdateBtn.setEnabled(true);
    final ProgressBar progressBar = (ProgressBar) getCachedView(id.setting_check_update_progress);
    progressBar.setVisibility(View.GONE);
    // A null version only restores the row and spinner. Otherwise the server code is compared with
    // the installed one: 12 against 11 opens the update dialog, while 11 against an installed 11
    // or 12 shows the latest-version toast.
    if (version != null) {
      final boolean hasNewVersion;
      hasNewVersion = version.getVersionCode() > AppUtils.getVersionCode(this);
      if (!hasNewVersion) {
        ToastUtils.showToast(this.getApplicationContext(), this.getString(R.string
          .message_latest_version));
        return;
      }
      this.showUpdateDialog(version);
    }
  }

  /**
   * Uses version.getContent() as the message, so version must be non-null, which showAppVersion
   * ensures.
   */
  private void showUpdateDialog(final AppVersion version) {
    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
    builder.setTitle("Tips");
    builder.setMessage(version.getContent());
    builder.setPositiveButton("CLEAR", new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface dialog, int which) {
        // The positive button opens this app's store listing, found by the running package name;
        // the negative one only dismisses the dialog.
        AppUtils.openInGooglePlay(SettingActivity.this,
                                  SettingActivity.this.getApplicationInfo().packageName);
      }
    });
    builder.setNegativeButton("NO", null);
    final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
    alertDialog.show();
  }

  /**
   * Lazily created lookup from view id to view, filled by getCachedView.
   */
  private HashMap viewCache;

  /**
   * Returns the view for viewId and queries the window only on a cache miss; the result may be
   * null when the id is absent from the layout.
   */
  public View getCachedView(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View cachedView;
    View view;
    // The int id is boxed to an Integer key. A null result from findViewById is stored but reads
    // back as a miss, so that id is looked up again on the next call.
    cachedView = (View) this.viewCache.get(viewId);
    if (cachedView == null) {
      view = this.findViewById(viewId);
      this.viewCache.put(viewId, view);
    } else {
      view = cachedView;
    }
    return view;
  }

  @Override
  public void showError(String msg) {
    // Only undoes the update-check loading state; the message itself is not shown.
    final ProgressBar progressBar = (ProgressBar) getCachedView(id.setting_check_update_progress);
    progressBar.setVisibility(View.GONE);
    final LinearLayout checkUpdateBtn = (LinearLayout) getCachedView(id.check_update);
    checkUpdateBtn.setEnabled(true);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // This page end pairs with the page start in onResume, and both calls must use the same label.
    TCAgent.onPageEnd(this, "设置");
  }

  @Override
  protected void onResume() {
    super.onResume();
    TCAgent.onPageStart(this, "设置");
  }

  /**
   * Static entry point so the dialog listener can reach the private clearAppCache.
   */
  public static final void onClearCacheConfirmed(SettingActivity settingActivity) {
    settingActivity.clearAppCache();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.lcat_activity_settings;
  }

  @Override
  protected void initData() {
    // The presenter field is copied and null-checked. attachView gives the presenter this activity
    // as its view, which checkUpdate's callbacks need to report results.
    final SettingPresenterImpl presenter = this.presenter;
    if (presenter != null) {
      presenter.attachView(this);
    }
  }

  /**
   * Static accessor used by the update-check click listener.
   */
  public static final SettingPresenterImpl getPresenter(SettingActivity
                                                          activity) {
    return activity.presenter;
  }
}
