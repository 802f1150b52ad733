/*
 * Binds seven views of the project detail layout onto fields of the target activity, and sends
 * taps on the apply view to its onViewClicked through ButterKnife's debouncing listener, which
 * ignores rapid repeat clicks. The constructor does every lookup at once and fails if a required
 * view is absent. unbind reverses this by clearing the fields and detaching the listener.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class ScientificProjectDetailActivity_ViewBinding<T extends ScientificProjectDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the apply view, since the target has no
   * field for that view.
   */
  private View tvApplyView;

  public ScientificProjectDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tvTopicContent, "field 'tvTopicContent'", TextView.class);
    target.tvTopicPerson = Utils.findRequiredViewAsType(source, R.id.tvTopicPerson, "field 'tvTopicPerson'", TextView.class);
    target.tvJoinPersonNum = Utils.findRequiredViewAsType(source, R.id.tvJoinPersonNum, "field 'tvJoinPersonNum'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvApply, "method 'onViewClicked'");
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }


  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of running again on
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopicContent = null;
    target.tvTopicPerson = null;
    target.tvJoinPersonNum = null;
    target.tvCompanyName = null;
    target.tvProjectName = null;
    target.tvTopicName = null;
    target.ivImg = null;
    // Detaching the listener drops the anonymous listener's reference to the target activity.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
