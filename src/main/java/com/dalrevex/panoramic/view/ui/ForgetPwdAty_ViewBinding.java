/*
 * Connects ForgetPwdAty to its layout: the constructor finds each required view by id in the
 * source view, casts it to the expected widget type and stores it in the activity's fields. The
 * code and save views also get listeners that forward to onViewClicked. unbind reverses all of
 * this, clearing the fields and listeners, and may run only once.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class ForgetPwdAty_ViewBinding<T extends ForgetPwdAty> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the code view after the activity's own field has
   * been cleared.
   */
  private View view2131296913;

  private View view2131296969;

  public ForgetPwdAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // The same lookup supplies both the tvCode field and the click target, so a missing or
    // mistyped view fails here with this description in the error.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    view2131296913 = view;
    // Butter Knife's debouncing listener ignores a click that arrives too soon after another,
    // limiting repeat code requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etEndPwd = Utils.findRequiredViewAsType(source, R.id.etEndPwd, "field 'etEndPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view2131296969 = view;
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
    // A second unbind finds target null and throws, because the fields and listeners were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.etPwd = null;
    target.etEndPwd = null;
    target.tvSave = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // anonymous classes, which capture the activity.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;

    this.target = null;
  }
}
