/*
 * Binds ChangeName's etName and tvSave, and a debounced click on tvSave calls the no-argument
 * onViewClicked. unbind clears both fields and the listener, and throws if it is called twice.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class ChangeName_ViewBinding<T extends ChangeName> implements Unbinder {
  protected T target;

  private View viewTvSave;

  /**
   * source must contain etName and tvSave; a missing id makes findRequiredView fail with a message
   * naming the field.
   */
  public ChangeName_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    viewTvSave = view;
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
    // A null target means unbind already ran, so a second call throws instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.tvSave = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    this.target = null;
  }
}
