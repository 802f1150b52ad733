/*
 * Butter Knife view binding for AppraiseAty. The constructor looks up each required view in the
 * source view, stores it in the target's field and wires the save button to the target's
 * onViewClicked. unbind nulls those fields, removes the click listener and drops the target, so
 * the activity no longer holds its views.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.TagFlowLayout;

public class AppraiseAty_ViewBinding<T extends AppraiseAty> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it set on the save button.
   */
  private View tvSaveView;

  public AppraiseAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvCheckContent = Utils.findRequiredViewAsType(source, R.id.tvCheckContent, "field 'tvCheckContent'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.flLabel, "field 'flLabel'", TagFlowLayout.class);
    target.flLabel1 = Utils.findRequiredViewAsType(source, R.id.flLabel1, "field 'flLabel1'", TagFlowLayout.class);
    target.etCourse = Utils.findRequiredViewAsType(source, R.id.etCourse, "field 'etCourse'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // findRequiredView throws if the layout has no tvSave; the description string names the bound
    // method in that error.
    tvSaveView = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    // The debouncing listener ignores a second click that arrives while the first is still being
    // handled, so a quick double tap calls onViewClicked once.
    tvSaveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCheckContent = null;
    target.radioGroup = null;
    target.radioGroup1 = null;
    target.flLabel = null;
    target.flLabel1 = null;
    target.etCourse = null;
    target.etContent = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
