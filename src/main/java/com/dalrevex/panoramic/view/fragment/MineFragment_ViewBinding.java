/*
 * Connects a MineFragment's views to its fields and click handler through ButterKnife, and later
 * undoes that. The constructor looks up each required view in the source hierarchy and stores
 * eight of them in the fragment's fields. It gives eleven views a debouncing listener, and each of
 * those listeners forwards to target.onViewClicked with the clicked view, so the fragment tells
 * them apart by id. The private View fields keep those eleven views so unbind can detach their
 * listeners. unbind clears fields, listeners and target, and a second call throws.
 */
package com.dalrevex.panoramic.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment being bound; it is set to null at the end of unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; each of the other private View
   * fields below does the same for its own view.
   */
  private View rvSaleBookView;

  private View llSurveyView;

  private View ivMessageView;

  private View fvInfoView;

  private View rvIntegralView;

  private View rvMakeView;

  private View rvClientView;

  private View rvSetView;

  private View rvInviteView;

  private View rvCollectView;

  private View rvConsultingView;

  /**
   * source must contain every id looked up here; the ButterKnife Utils lookups throw when a
   * required view is missing, and the description string names the field or method in that error.
   * view is reused as scratch for each clickable view.
   */
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.prScrollView = Utils.findRequiredViewAsType(source, R.id.prScrollView, "field 'prScrollView'", PullToRefreshScrollView.class);
    target.ivNewMsg = Utils.findRequiredViewAsType(source, R.id.iv_newMsg, "field 'ivNewMsg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.ivCertification = Utils.findRequiredViewAsType(source, R.id.ivCertification, "field 'ivCertification'", ImageView.class);
    // rvSaleBook is both a field and a click source, so it is found once as a plain View, cast to
    // RelativeLayout for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.rvSaleBook, "field 'rvSaleBook' and method 'onViewClicked'");
    target.rvSaleBook = Utils.castView(view, R.id.rvSaleBook, "field 'rvSaleBook'", RelativeLayout.class);
    rvSaleBookView = view;
    // DebouncingOnClickListener ignores clicks that come before its re-enable has run on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSurvey, "field 'llSurvey' and method 'onViewClicked'");
    target.llSurvey = Utils.castView(view, R.id.llSurvey, "field 'llSurvey'", LinearLayout.class);
    llSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_message and every view after it are bound only for clicks and are not stored in the
    // fragment, so each is found as a plain View without a cast.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fvInfo, "method 'onViewClicked'");
    fvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvIntegral, "method 'onViewClicked'");
    rvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvMake, "method 'onViewClicked'");
    rvMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvClient, "method 'onViewClicked'");
    rvClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvSet, "method 'onViewClicked'");
    rvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvInvite, "method 'onViewClicked'");
    rvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvCollect, "method 'onViewClicked'");
    rvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvConsulting, "method 'onViewClicked'");
    rvConsultingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local first; if it is already null the bindings were cleared earlier
    // and the call throws instead of touching fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets the views be released even while the fragment object
    // itself lives on.
    target.prScrollView = null;
    target.ivNewMsg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvRealName = null;
    target.ivCertification = null;
    target.rvSaleBook = null;
    target.llSurvey = null;

    // Each listener is removed before its view reference is dropped; otherwise the view would keep
    // a listener that still points at the fragment.
    rvSaleBookView.setOnClickListener(null);
    rvSaleBookView = null;
    llSurveyView.setOnClickListener(null);
    llSurveyView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    fvInfoView.setOnClickListener(null);
    fvInfoView = null;
    rvIntegralView.setOnClickListener(null);
    rvIntegralView = null;
    rvMakeView.setOnClickListener(null);
    rvMakeView = null;
    rvClientView.setOnClickListener(null);
    rvClientView = null;
    rvSetView.setOnClickListener(null);
    rvSetView = null;
    rvInviteView.setOnClickListener(null);
    rvInviteView = null;
    rvCollectView.setOnClickListener(null);
    rvCollectView = null;
    rvConsultingView.setOnClickListener(null);
    rvConsultingView = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
