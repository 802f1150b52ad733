/*
 * Connects LoginAty's view fields to the inflated layout and sends clicks on six views to
 * onViewClicked, each through a DebouncingOnClickListener. The constructor looks up every view by
 * id, fills the activity's fields and keeps the clickable views in its own fields. unbind reverses
 * this by clearing the activity's fields and removing the listeners, and it can only succeed once.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class LoginAty_ViewBinding<T extends LoginAty> implements Unbinder {
  /**
   * The activity whose fields this binding fills. It becomes null after unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * These clickable views are held only so unbind can remove their listeners. lvPwd, lvCode,
   * tvForgetPwd, tvRegister and tvSave have no field on the activity.
   */
  private View tvCodeView;

  private View lvPwdView;

  private View lvCodeView;

  private View tvForgetPwdView;

  private View tvRegisterView;

  private View tvSaveView;

  /**
   * Required lookups fail when an id is missing or has another type, so the source layout must
   * contain every id listed here.
   */
  public LoginAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", TextView.class);
    target.tvCodes = Utils.findRequiredViewAsType(source, R.id.tvCodes, "field 'tvCodes'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // tvCode is both a field and a click source, so it is found once and then cast rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debouncing listener ignores a quick repeat click, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCode = Utils.findRequiredViewAsType(source, R.id.rvCode, "field 'rvCode'", RelativeLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tvView1 = Utils.findRequiredViewAsType(source, R.id.tvView1, "field 'tvView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lvPwd, "method 'onViewClicked'");
    lvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvCode, "method 'onViewClicked'");
    lvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    tvSaveView = view;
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
    // A second call throws here, before touching views that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvPwd = null;
    target.tvCodes = null;
    target.etPhone = null;
    target.etPwd = null;
    target.etCode = null;
    target.tvCode = null;
    target.rvCode = null;
    target.tvView = null;
    target.tvView1 = null;

    // Removing each listener drops its reference to the activity through target, before the view
    // field is cleared.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    lvPwdView.setOnClickListener(null);
    lvPwdView = null;
    lvCodeView.setOnClickListener(null);
    lvCodeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
