/*
 * Connects ReportDetailsAty's view fields to the inflated layout and sends clicks on the image,
 * feedback, consult and appraise views to its onViewClicked. The constructor looks up each view by
 * id and assigns it straight into the activity's package-visible fields. For the four clickable
 * views it also keeps the View in a field of its own, so unbind can detach their listeners later.
 * unbind nulls every field and listener, and a second call throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class ReportDetailsAty_ViewBinding<T extends ReportDetailsAty> implements Unbinder {
  protected T target;

  /**
   * These four references exist only so unbind can remove the listeners it attached.
   */
  private View imageClickView;
  private View feedbackClickView;
  private View consultClickView;
  private View appraiseClickView;

  public ReportDetailsAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    View view;
    // The required-view lookup fails with an exception naming the field if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.tvImage, "field 'tvImage' and method 'onViewClicked'");
    target.tvImage = Utils.castView(view, R.id.tvImage, "field 'tvImage'", TextView.class);
    imageClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // processed, so a double tap does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked's switch on its id picks the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConsult, "field 'tvConsult' and method 'onViewClicked'");
    target.tvConsult = Utils.castView(view, R.id.tvConsult, "field 'tvConsult'", TextView.class);
    consultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAppraise, "field 'tvAppraise' and method 'onViewClicked'");
    target.tvAppraise = Utils.castView(view, R.id.tvAppraise, "field 'tvAppraise'", TextView.class);
    appraiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvFacility = Utils.findRequiredViewAsType(source, R.id.tvFacility, "field 'tvFacility'", TextView.class);
    target.tvPart = Utils.findRequiredViewAsType(source, R.id.tvPart, "field 'tvPart'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tvCheckTime, "field 'tvCheckTime'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tvReportTime, "field 'tvReportTime'", TextView.class);
    target.tvImgContent = Utils.findRequiredViewAsType(source, R.id.tvImgContent, "field 'tvImgContent'", TextView.class);
    target.tvChcekResult = Utils.findRequiredViewAsType(source, R.id.tvChcekResult, "field 'tvChcekResult'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStatus = null;
    target.tvImage = null;
    target.tvFeedback = null;
    target.tvConsult = null;
    target.tvAppraise = null;
    target.tvInfo = null;
    target.tvNumber = null;
    target.tvFacility = null;
    target.tvPart = null;
    target.tvCheckTime = null;
    target.tvReportTime = null;
    target.tvImgContent = null;
    target.tvChcekResult = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // target.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    consultClickView.setOnClickListener(null);
    consultClickView = null;
    appraiseClickView.setOnClickListener(null);
    appraiseClickView = null;

    this.target = null;
  }
}
