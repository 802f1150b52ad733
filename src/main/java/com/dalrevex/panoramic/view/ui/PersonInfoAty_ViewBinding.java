/*
 * Fills PersonInfoAty's ivHead, tvName and tvPhone from the source view and gives each of rvHead,
 * rvName and rvPhone its own DebouncingOnClickListener. Each listener forwards the clicked view to
 * onViewClicked, which switches on its id. The three clickable views are kept in fields so unbind
 * can detach their listeners; unbind also nulls the activity fields and the target, and can run
 * only once.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.CircleImageView;

public class PersonInfoAty_ViewBinding<T extends PersonInfoAty> implements Unbinder {
  protected T target;

  private View rvHeadView;

  private View rvNameView;

  private View rvPhoneView;

  /**
   * target is final because all three click listeners capture it.
   */
  public PersonInfoAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // rvHead gets only a listener; the activity has no field for this view, so it is kept in
    // rvHeadView for unbind.
    view = Utils.findRequiredView(source, R.id.rvHead, "method 'onViewClicked'");
    rvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, so the getId switch in onViewClicked picks the rvHead
        // branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvName, "method 'onViewClicked'");
    rvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for rvPhone, whose click starts AccountBindingAty for request 111.
    view = Utils.findRequiredView(source, R.id.rvPhone, "method 'onViewClicked'");
    rvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;

    // Each listener captures target, so detaching all three drops those references along with the
    // fields.
    rvHeadView.setOnClickListener(null);
    rvHeadView = null;
    rvNameView.setOnClickListener(null);
    rvNameView = null;
    rvPhoneView.setOnClickListener(null);
    rvPhoneView = null;

    this.target = null;
  }
}
