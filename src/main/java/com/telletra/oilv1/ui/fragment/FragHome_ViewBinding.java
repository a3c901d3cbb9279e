/*
 * Binds the home fragment's layout to a FragHome instance by finding each required view under a
 * root view, casting it to its expected widget type and storing it in the fragment's fields.
 * Fourteen of those views also get a click listener, and every listener forwards to the one
 * FragHome.onViewClicked(View). The constructor does all lookups and wiring in one pass when the
 * layout is ready, and unbind() undoes it: it clears the fragment's fields, removes the listeners
 * and releases its own references. The target field is the shared state between the two, and a
 * null target means the bindings are already cleared.
 */
package com.telletra.oilv1.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.oilv1.R;
import com.telletra.oilv1.ui.view.MarqueeView;
import com.telletra.oilv1.ui.view.marqueeview.XMarqueeView;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragHome_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind(), so it doubles as the flag that
   * stops unbind() from running twice.
   */
  private FragHome target;

  /**
   * Each of these holder fields keeps the raw View for one clickable item, so unbind() can still
   * reach it to remove its listener after the matching fragment field has been nulled.
   */
  private View viewIvTaocan;

  private View viewImgNewRegist;

  private View viewIvZc;

  private View viewIvYklq;

  private View viewIvNew;

  /**
   * Holds the view with id iv_phone, which the fragment receives in its field ivSafe rather than a
   * field named after the id.
   */
  private View viewIvPhone;

  private View viewIvOilPay;

  private View viewImgRegist;

  private View viewIvHomeSafe;

  private View viewIvWeekOne;

  private View viewIvWeekTwo;

  private View viewIvWeekThree;

  private View viewIvWeekFour;

  private View viewTvMallMore;

  @UiThread
  public FragHome_ViewBinding(final FragHome target, View source) {
    this.target = target;

    // Reused for every clickable view, so it must be copied into its holder field before the next
    // lookup overwrites it.
    View view;
    // The lookup and cast happen in one call because these views need no listener.
    target.rpvBanner = Utils.findRequiredViewAsType(source, R.id.rpv_banner, "field 'rpvBanner'", RollPagerView.class);
    target.refreshLayoutHead = Utils.findRequiredViewAsType(source, R.id.refreshLayout_head, "field 'refreshLayoutHead'", BezierCircleHeader.class);
    // The lookup and cast are split here so the uncast View stays available for the holder field
    // and setOnClickListener. The description names both the field and the method, so an error
    // points at either one.
    view = Utils.findRequiredView(source, R.id.iv_taocan, "field 'ivTaocan' and method 'onViewClicked'");
    target.ivTaocan = Utils.castView(view, R.id.iv_taocan, "field 'ivTaocan'", LinearLayout.class);
    viewIvTaocan = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, and the
    // handler then forwards the tapped view unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the clicked view itself, so it must branch on v.getId(). A tap on
        // this item arrives with R.id.iv_taocan.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_new_regist, "field 'img_new_regist' and method 'onViewClicked'");
    target.img_new_regist = Utils.castView(view, R.id.img_new_regist, "field 'img_new_regist'", ImageView.class);
    viewImgNewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zc, "field 'ivZc' and method 'onViewClicked'");
    target.ivZc = Utils.castView(view, R.id.iv_zc, "field 'ivZc'", LinearLayout.class);
    viewIvZc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yklq, "field 'ivYklq' and method 'onViewClicked'");
    target.ivYklq = Utils.castView(view, R.id.iv_yklq, "field 'ivYklq'", LinearLayout.class);
    viewIvYklq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new, "field 'ivNew' and method 'onViewClicked'");
    target.ivNew = Utils.castView(view, R.id.iv_new, "field 'ivNew'", ImageView.class);
    viewIvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names ivSafe, so a missing iv_phone view is reported under that field name.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivSafe' and method 'onViewClicked'");
    target.ivSafe = Utils.castView(view, R.id.iv_phone, "field 'ivSafe'", LinearLayout.class);
    viewIvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_oil_pay, "field 'ivOilPay' and method 'onViewClicked'");
    target.ivOilPay = Utils.castView(view, R.id.iv_oil_pay, "field 'ivOilPay'", ImageView.class);
    viewIvOilPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener and therefore no holder field, and unbind() only nulls them on
    // the fragment.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", LinearLayout.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    // The two marquee fields use different classes, XMarqueeView and MarqueeView, and each is cast
    // to its own type.
    target.marqueeView1 = Utils.findRequiredViewAsType(source, R.id.marqueeView1, "field 'marqueeView1'", XMarqueeView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.img_regist, "field 'imgRegist' and method 'onViewClicked'");
    target.imgRegist = Utils.castView(view, R.id.img_regist, "field 'imgRegist'", ImageView.class);
    viewImgRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_safe, "field 'ivHomeSafe' and method 'onViewClicked'");
    target.ivHomeSafe = Utils.castView(view, R.id.iv_home_safe, "field 'ivHomeSafe'", LinearLayout.class);
    viewIvHomeSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_one, "field 'ivWeekOne' and method 'onViewClicked'");
    target.ivWeekOne = Utils.castView(view, R.id.iv_week_one, "field 'ivWeekOne'", ImageView.class);
    viewIvWeekOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_two, "field 'ivWeekTwo' and method 'onViewClicked'");
    target.ivWeekTwo = Utils.castView(view, R.id.iv_week_two, "field 'ivWeekTwo'", ImageView.class);
    viewIvWeekTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_three, "field 'ivWeekThree' and method 'onViewClicked'");
    target.ivWeekThree = Utils.castView(view, R.id.iv_week_three, "field 'ivWeekThree'", ImageView.class);
    viewIvWeekThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_four, "field 'ivWeekFour' and method 'onViewClicked'");
    target.ivWeekFour = Utils.castView(view, R.id.iv_week_four, "field 'ivWeekFour'", ImageView.class);
    viewIvWeekFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both lists are bound as plain RecyclerViews. No adapter or layout manager is set in this
    // binding.
    target.rv_package = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rv_package'", RecyclerView.class);
    target.lv_homeGood = Utils.findRequiredViewAsType(source, R.id.lv_home_good, "field 'lv_homeGood'", RecyclerView.class);
    // The last clickable view follows the same find, cast, store and listen sequence as the ones
    // above.
    view = Utils.findRequiredView(source, R.id.tv_mall_more, "field 'tvMallMore' and method 'onViewClicked'");
    target.tvMallMore = Utils.castView(view, R.id.tv_mall_more, "field 'tvMallMore'", TextView.class);
    viewTvMallMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the fragment.
    FragHome target = this.target;
    // A second unbind() call, or a call after a failed setup left target null, ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from keeping the view tree reachable once
    // unbound. Fragment code that reads these fields after unbind() will get null.
    target.rpvBanner = null;
    target.refreshLayoutHead = null;
    target.ivTaocan = null;
    target.img_new_regist = null;
    target.ivZc = null;
    target.ivYklq = null;
    target.ivNew = null;
    target.ivSafe = null;
    target.ivOilPay = null;
    target.refreshLayout = null;
    target.rlNotice = null;
    target.tvCityName = null;
    target.marqueeView1 = null;
    target.marqueeView = null;
    target.imgRegist = null;
    target.ivHomeSafe = null;
    target.ivWeekOne = null;
    target.ivWeekTwo = null;
    target.ivWeekThree = null;
    target.ivWeekFour = null;
    target.rv_package = null;
    target.lv_homeGood = null;
    target.tvMallMore = null;

    // Each anonymous listener captures target, so it is removed from its view before the holder
    // reference is dropped. The fragment fields are already null at this point, so only the holder
    // fields can still reach these views.
    viewIvTaocan.setOnClickListener(null);
    viewIvTaocan = null;
    viewImgNewRegist.setOnClickListener(null);
    viewImgNewRegist = null;
    viewIvZc.setOnClickListener(null);
    viewIvZc = null;
    viewIvYklq.setOnClickListener(null);
    viewIvYklq = null;
    viewIvNew.setOnClickListener(null);
    viewIvNew = null;
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
    viewIvOilPay.setOnClickListener(null);
    viewIvOilPay = null;
    viewImgRegist.setOnClickListener(null);
    viewImgRegist = null;
    viewIvHomeSafe.setOnClickListener(null);
    viewIvHomeSafe = null;
    viewIvWeekOne.setOnClickListener(null);
    viewIvWeekOne = null;
    viewIvWeekTwo.setOnClickListener(null);
    viewIvWeekTwo = null;
    viewIvWeekThree.setOnClickListener(null);
    viewIvWeekThree = null;
    viewIvWeekFour.setOnClickListener(null);
    viewIvWeekFour = null;
    // After this last release the binding holds no views and no fragment, and it cannot be reused.
    viewTvMallMore.setOnClickListener(null);
    viewTvMallMore = null;
  }
}
