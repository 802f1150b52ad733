/*
 * Uses ButterKnife to connect AddScientificProjectActivity's view fields to layout views by id.
 * Clicks on tvSave and rvCentre are sent to the activity's onViewClicked through debouncing
 * listeners. Both clicked views are kept in fields so unbind can detach their listeners and clear
 * every binding.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class AddScientificProjectActivity_ViewBinding<T extends AddScientificProjectActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  protected T target;

  private View view2131296969;

  private View view2131296748;

  public AddScientificProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The string names the field in that error.
    target.tvCentre = Utils.findRequiredViewAsType(source, R.id.tvCentre, "field 'tvCentre'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.etTechNoContent = Utils.findRequiredViewAsType(source, R.id.etTechNoContent, "field 'etTechNoContent'", EditText.class);
    target.etCooperation = Utils.findRequiredViewAsType(source, R.id.etCooperation, "field 'etCooperation'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // etAddress is bound as a TextView, matching the activity's declared type despite its name.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    target.etCourse = Utils.findRequiredViewAsType(source, R.id.etCourse, "field 'etCourse'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    view2131296969 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both views share onViewClicked, which branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rvCentre, "method 'onViewClicked'");
    view2131296748 = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCentre = null;
    target.etCompanyName = null;
    target.etContact = null;
    target.etTechNoContent = null;
    target.etCooperation = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etCourse = null;

    // Removes the listeners, whose anonymous classes capture target, so the views stop holding the
    // activity.
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
  }
}
