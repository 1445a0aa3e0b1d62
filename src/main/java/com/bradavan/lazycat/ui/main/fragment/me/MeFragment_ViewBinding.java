/*
 * Connects the fragment's clickable views to its click handlers and later disconnects them. The
 * constructor lets the base binding run first, then finds twelve required views in the source
 * view. It gives each one a debouncing listener that forwards the click to one no-argument method
 * on the fragment. Each view is kept in a field so that unbind can replace its listener, clear the
 * field and then hand off to the base unbind, which may happen only once.
 */
package com.bradavan.lazycat.ui.main.fragment.me;

import android.view.View;

import com.tendcloud.dot.DotOnclickListener;
import com.bradavan.lazycat.ui.base.BaseFragment_ViewBinding;
import com.pelrito.audioapp.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public final class MeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it as the already-cleared marker.
   */
  private MeFragment target;

  /**
   * Each view field is kept only so that unbind can reach the same view again to remove its
   * listener.
   */
  private View viewHead;

  private View viewCopy;

  private View viewPresentation;

  private View viewPayView;

  private View viewUser;

  private View viewSetting;

  private View viewWelfare;

  private View viewRechargeRecord;

  private View viewCustomer;

  private View viewHelpCenter;

  private View viewExchange;

  private View viewShare;

  /**
   * Every listener captures the fragment as a final local, so clicks reach it directly rather than
   * through the target field.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    // The base binding handles its own views first; a failure there stops this constructor before
    // any listener below is set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, with the
    // quoted method text in the message, so a layout without this view fails at bind time rather
    // than at click time.
    view = Utils.findRequiredView(source, R.id.iv_me_head, "method 'OnClickHead$app_xiao_miRelease'");
    viewHead = view;
    // After one click, further clicks on any debounced listener are ignored until a runnable
    // posted to the view enables them again, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickHead$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_presentation, "method 'OnClickPresentation'");
    viewPresentation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickPresentation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_pay_view, "method 'OnClickRecharge'");
    viewPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_copy, "method 'OnClickCopy$app_xiao_miRelease'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickCopy$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout_user, "method 'OnClickUser$app_xiao_miRelease'");
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickUser$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_me_setting, "method 'OnClickSetting$app_xiao_miRelease'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickSetting$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_welfare, "method 'OnClickWelfare$app_xiao_miRelease'");
    viewWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickWelfare$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_recharge_record, "method 'OnClickRechargeClass$app_xiao_miRelease'");
    viewRechargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickRechargeClass$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_customer, "method 'OnClickCustomer$app_xiao_miRelease'");
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickCustomer$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_help_center, "method 'OnClickHelpCenter$app_xiao_miRelease'");
    viewHelpCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickHelpCenter$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_exchange, "method 'OnClickExChange$app_xiao_miRelease'");
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickExChange$app_xiao_miRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_share, "method 'OnClickShare$app_xiao_miRelease'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickShare$app_xiao_miRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind on the same binding fails here, before it touches views that were already
    // released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above trips on any later call; the listeners still hold their own
    // captured fragment, which is why they are replaced below.
    this.target = null;

    // Replacing the listener drops the view's reference to the old one, and with it the fragment
    // that listener captured; nulling the field then releases the view from this binding.
    viewHead.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewHead = null;
    viewPresentation.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewPresentation = null;
    viewPayView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewPayView = null;
    viewCopy.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewCopy = null;
    viewUser.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewUser = null;
    viewSetting.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewSetting = null;
    viewWelfare.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewWelfare = null;
    viewRechargeRecord.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewRechargeRecord = null;
    viewCustomer.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewCustomer = null;
    viewHelpCenter.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewHelpCenter = null;
    viewExchange.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewExchange = null;
    viewShare.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewShare = null;

    // The base unbind runs last, after every listener here has been replaced.
    super.unbind();
  }
}
