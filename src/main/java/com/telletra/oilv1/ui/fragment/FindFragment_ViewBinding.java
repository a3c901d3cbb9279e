/*
 * Wires FindFragment to its layout: looks up each annotated view by id in the given root, stores
 * it in the fragment's field and routes clicks from six buttons to onViewClicked. The constructor
 * does every lookup and attaches every listener; unbind undoes both, nulling the fragment's fields
 * and detaching the click listeners. The button views are also kept here, because unbind still
 * needs them after the fragment's fields are cleared. Clearing target marks the binding as spent,
 * so a second unbind call fails.
 */
package com.telletra.oilv1.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletra.oilv1.R;
import com.telletra.oilv1.ui.view.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null means the bindings are already
   * cleared.
   */
  private FindFragment target;

  /**
   * Copies of the six clickable views, kept so unbind can remove their listeners.
   */
  private View safeView;
  private View oilPayView;
  private View newUserView;
  private View gasStationView;
  private View peccancyView;
  private View mallView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    // Each description string ends up in the error thrown when the id is missing from the layout
    // or the view has the wrong type.
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    // Reused for each button in turn: find the view, cast it to ImageButton, keep a copy, then
    // attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ib_find_safe, "field 'ibFindSafe' and method 'onViewClicked'");
    target.ibFindSafe = Utils.castView(view, R.id.ib_find_safe, "field 'ibFindSafe'", ImageButton.class);
    safeView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before passing the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_oil_pay, "field 'iv_oil_pay' and method 'onViewClicked'");
    target.iv_oil_pay = Utils.castView(view, R.id.iv_oil_pay, "field 'iv_oil_pay'", ImageButton.class);
    oilPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new, "field 'iv_new' and method 'onViewClicked'");
    target.iv_new = Utils.castView(view, R.id.iv_new, "field 'iv_new'", ImageButton.class);
    newUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_find_gasstation, "field 'ibFindGasstation' and method 'onViewClicked'");
    target.ibFindGasstation = Utils.castView(view, R.id.ib_find_gasstation, "field 'ibFindGasstation'", ImageButton.class);
    gasStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_find_peccancy, "field 'ibFindPeccancy' and method 'onViewClicked'");
    target.ibFindPeccancy = Utils.castView(view, R.id.ib_find_peccancy, "field 'ibFindPeccancy'", ImageButton.class);
    peccancyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_find_mall, "field 'ibFindMall' and method 'onViewClicked'");
    target.ibFindMall = Utils.castView(view, R.id.ib_find_mall, "field 'ibFindMall'", ImageButton.class);
    mallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The marquee is bound as a field only; it has no click routing here.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Guards against a second call, which would otherwise null fields that another binding may
    // own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind call reaches the throw above.
    this.target = null;

    target.rvHome = null;
    target.refreshLayout = null;
    target.fillStatusBarView = null;
    target.ibFindSafe = null;
    target.iv_oil_pay = null;
    target.iv_new = null;
    target.ibFindGasstation = null;
    target.ibFindPeccancy = null;
    target.ibFindMall = null;
    target.marqueeView = null;

    // Removing each listener stops destroyed views from calling back into the fragment.
    safeView.setOnClickListener(null);
    safeView = null;
    oilPayView.setOnClickListener(null);
    oilPayView = null;
    newUserView.setOnClickListener(null);
    newUserView = null;
    gasStationView.setOnClickListener(null);
    gasStationView = null;
    peccancyView.setOnClickListener(null);
    peccancyView = null;
    mallView.setOnClickListener(null);
    mallView = null;
  }
}
