/*
 * Binds NewMallHomeActivity's annotated fields to views in its layout and clears them again on
 * unbind. Each constructor looks up each of the ten fields by resource id. unbind nulls those same
 * fields, so the activity stops holding its views.
 */
package com.telletra.oilv1.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletra.oilv1.R;
import com.jude.rollviewpager.RollPagerView;

public class NewMallHomeActivity_ViewBinding implements Unbinder {
  private NewMallHomeActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  @UiThread
  public NewMallHomeActivity_ViewBinding(NewMallHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMallHomeActivity_ViewBinding(NewMallHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has a different type. viewLineBottom uses findRequiredView because it is a plain View
    // and needs no cast.
    target.titleLefttextview = Utils.findRequiredViewAsType(source, R.id.title_lefttextview, "field 'titleLefttextview'", TextView.class);
    target.titleLeftimageview = Utils.findRequiredViewAsType(source, R.id.title_leftimageview, "field 'titleLeftimageview'", ImageView.class);
    target.titleCentertextview = Utils.findRequiredViewAsType(source, R.id.title_centertextview, "field 'titleCentertextview'", TextView.class);
    target.titleCenterimageview = Utils.findRequiredViewAsType(source, R.id.title_centerimageview, "field 'titleCenterimageview'", ImageView.class);
    target.titleRighttextview = Utils.findRequiredViewAsType(source, R.id.title_righttextview, "field 'titleRighttextview'", TextView.class);
    target.titleRightimageview = Utils.findRequiredViewAsType(source, R.id.title_rightimageview, "field 'titleRightimageview'", ImageView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.rpvBanner = Utils.findRequiredViewAsType(source, R.id.rpv_banner, "field 'rpvBanner'", RollPagerView.class);
    target.rvtype = Utils.findRequiredViewAsType(source, R.id.rv_homepageradapter_artist, "field 'rvtype'", RecyclerView.class);
    target.lv_homeGood = Utils.findRequiredViewAsType(source, R.id.lv_home_good, "field 'lv_homeGood'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMallHomeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that this binding no longer refers to the activity.
    this.target = null;

    target.titleLefttextview = null;
    target.titleLeftimageview = null;
    target.titleCentertextview = null;
    target.titleCenterimageview = null;
    target.titleRighttextview = null;
    target.titleRightimageview = null;
    target.viewLineBottom = null;
    target.rpvBanner = null;
    target.rvtype = null;
    target.lv_homeGood = null;
  }
}
