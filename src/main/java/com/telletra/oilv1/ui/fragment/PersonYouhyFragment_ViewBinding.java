/*
 * Binds a PersonYouhyFragment to its inflated view tree. The constructor looks up each view by id,
 * casts it into the matching fragment field and wires thirteen clickable views to the fragment's
 * single onClick, keeping each of those views so unbind can reach it. unbind is meant to run once,
 * after the constructor; it clears the fragment's fields, then strips and drops each listener. The
 * constructor needs the fragment's layout already inflated and passed as source.
 */
package com.telletra.oilv1.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.oilv1.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects PersonYouhyFragment's view fields and its onClick handler to the inflated layout.
 * unbind undoes both. Written by hand in the form the ButterKnife processor generates.
 */
public class PersonYouhyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private PersonYouhyFragment target;

  /**
   * Each clickable view is held here so unbind can detach its listener. The two order entries
   * tv_getoilcard_order and tv_phone_recharge have no field in the fragment, only a listener.
   */
  private View settingView;
  private View addOilcardView;
  private View messageView;
  private View moreSettingView;
  private View oilcardOrderView;
  private View getOilcardOrderView;
  private View aboutView;
  private View couponsView;
  private View questionView;
  private View phoneRechargeView;
  private View oilcardView;
  private View mallOrderView;
  private View callPhoneView;

  /**
   * Runs on the main thread, since it touches views and sets listeners on them.
   */
  @UiThread
  public PersonYouhyFragment_ViewBinding(final PersonYouhyFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or its type does not match.
    View view;
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    // castView checks the found view against ImageView and fails, naming the field, if another
    // widget type sits at that id.
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    messageView = view;
    // The debouncing listener drops further clicks until it re-enables on the next main-thread
    // pass, so a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the fragment must branch on the clicked view's
        // id.
        target.onClick(p0);
      }
    });
    // llIsLogin gets no listener, so findRequiredViewAsType does the lookup and cast in one step
    // and no view is kept for unbind.
    target.llIsLogin = Utils.findRequiredViewAsType(source, R.id.ll_is_login, "field 'llIsLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_oilcard, "field 'llOilcard' and method 'onClick'");
    target.llOilcard = Utils.castView(view, R.id.ll_oilcard, "field 'llOilcard'", LinearLayout.class);
    oilcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onClick'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oilcard_order, "field 'tvOilcardOrder' and method 'onClick'");
    // The cast type is LinearLayout for this and the other tv_ ids below that take listeners; if
    // the layout changes the widget at one of these ids, the field type and this class argument
    // must change with it or castView throws.
    target.tvOilcardOrder = Utils.castView(view, R.id.tv_oilcard_order, "field 'tvOilcardOrder'", LinearLayout.class);
    oilcardOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onClick'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", LinearLayout.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", LinearLayout.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", LinearLayout.class);
    // moreSettingView holds tv_setting while settingView holds ll_setting; the two ids reach the
    // same onClick and are told apart only by id.
    moreSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both counters are plain TextViews with no listener; they are bound for display only.
    target.tvOilCardNum = Utils.findRequiredViewAsType(source, R.id.tv_oil_card_num, "field 'tvOilCardNum'", TextView.class);
    target.tvCouponsNum = Utils.findRequiredViewAsType(source, R.id.tv_coupons_num, "field 'tvCouponsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add_oilcard, "field 'imgAddOilcard' and method 'onClick'");
    target.imgAddOilcard = Utils.castView(view, R.id.img_add_oilcard, "field 'imgAddOilcard'", ImageView.class);
    addOilcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall_order, "field 'tvMallOrder' and method 'onClick'");
    target.tvMallOrder = Utils.castView(view, R.id.tv_mall_order, "field 'tvMallOrder'", LinearLayout.class);
    mallOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The declared class must match the layout's refresh widget, or binding fails here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // These two ids have no field, yet the view is still required: if it is removed from the
    // layout, binding throws even though no field uses it.
    view = Utils.findRequiredView(source, R.id.tv_getoilcard_order, "method 'onClick'");
    getOilcardOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_recharge, "method 'onClick'");
    phoneRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields below are still cleared on the right fragment after
    // this.target is set to null.
    PersonYouhyFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a later unbind hits the check above even if a step below
    // throws.
    this.target = null;

    // After this, fragment code and late callbacks find null views and must check before using
    // them.
    target.imgMessage = null;
    // Only the fragment's references go; the views stay in the layout owned by the fragment's view
    // tree.
    target.llIsLogin = null;
    target.llOilcard = null;
    target.llCoupons = null;
    target.llSetting = null;
    target.tvOilcardOrder = null;
    target.tvCallPhone = null;
    target.tvQuestion = null;
    target.tvAbout = null;
    target.tvSetting = null;
    target.tvOilCardNum = null;
    target.tvCouponsNum = null;
    target.imgAddOilcard = null;
    target.tvMallOrder = null;
    target.refreshLayout = null;
    target.tvPhone = null;

    // Removing the listeners stops the views from keeping the fragment alive through the anonymous
    // classes.
    settingView.setOnClickListener(null);
    // Dropping the reference means the binding no longer holds the view; the view stays on screen
    // with no click handling.
    settingView = null;
    addOilcardView.setOnClickListener(null);
    addOilcardView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    moreSettingView.setOnClickListener(null);
    moreSettingView = null;
    oilcardOrderView.setOnClickListener(null);
    oilcardOrderView = null;
    getOilcardOrderView.setOnClickListener(null);
    getOilcardOrderView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    phoneRechargeView.setOnClickListener(null);
    phoneRechargeView = null;
    oilcardView.setOnClickListener(null);
    oilcardView = null;
    mallOrderView.setOnClickListener(null);
    mallOrderView = null;
    callPhoneView.setOnClickListener(null);
    // After this, every field of the binding is null.
    callPhoneView = null;
  }
}
