/*
 * Butter Knife binding for AccountBindingAty. The constructor finds all four views, failing if any
 * is missing or has the wrong type, and attaches a DebouncingOnClickListener to tvCode and to
 * tvSave; both call onViewClicked, which tells them apart by view id. The two clicked views are
 * kept in fields of their own so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class AccountBindingAty_ViewBinding<T extends AccountBindingAty> implements Unbinder {
  protected T target;

  private View tvCodeView;
  private View tvSaveView;

  public AccountBindingAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCode = null;
    target.tvCode = null;
    target.tvSave = null;
    target.tvPhone = null;

    // The listeners are detached here through the saved views, because the activity's fields were
    // already set to null above.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
