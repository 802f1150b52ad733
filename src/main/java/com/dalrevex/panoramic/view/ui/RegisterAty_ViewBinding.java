/*
 * Binds RegisterAty's nine view fields to their ids in source. It routes clicks on tvCode,
 * llSelectorCenter, lvRegistration and tvSave through debounced listeners into
 * target.onViewClicked, whose switch handles those four ids. Each clicked view is kept in a
 * private field so unbind can detach its listener after nulling the target's fields. The binding
 * then drops target, so a further unbind throws IllegalStateException.
 */
package com.dalrevex.panoramic.view.ui;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class RegisterAty_ViewBinding<T extends RegisterAty> implements Unbinder {
  protected T target;

  private View viewTvCode;

  private View viewLlSelectorCenter;

  private View viewLvRegistration;

  private View viewTvSave;

  public RegisterAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rgSex, "field 'rgSex'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // Found as a plain View so one instance fills tvCode and also takes the listener that leads to
    // SMS-code requests.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etEndPwd = Utils.findRequiredViewAsType(source, R.id.etEndPwd, "field 'etEndPwd'", EditText.class);
    // The field chParent maps to the id ch_parent; the quoted text uses the field name in error
    // messages.
    target.chParent = Utils.findRequiredViewAsType(source, R.id.ch_parent, "field 'chParent'", CheckBox.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSelectorCenter, "field 'llSelectorCenter' and method 'onViewClicked'");
    target.llSelectorCenter = Utils.castView(view, R.id.llSelectorCenter, "field 'llSelectorCenter'", RelativeLayout.class);
    viewLlSelectorCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lvRegistration and tvSave have no fields on target and are looked up only to take clicks.
    view = Utils.findRequiredView(source, R.id.lvRegistration, "method 'onViewClicked'");
    viewLvRegistration = view;
    // Debounced, so a quick double tap on a button such as tvSave reaches onViewClicked once
    // rather than submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgSex = null;
    target.etPhone = null;
    target.tvCode = null;
    target.etCode = null;
    target.etPwd = null;
    target.etEndPwd = null;
    target.chParent = null;
    target.tvCenter = null;
    target.llSelectorCenter = null;

    // Listeners are removed before the references are dropped, since each one captures target.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewLlSelectorCenter.setOnClickListener(null);
    viewLlSelectorCenter = null;
    viewLvRegistration.setOnClickListener(null);
    viewLvRegistration = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    // A null target is what the check at the start of this method uses to reject a second unbind.
    this.target = null;
  }
}
