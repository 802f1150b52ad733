/*
 * Binds SpecialistDetailsAty's webview field and its share click to views found in the given
 * source view. unbind reverses both and clears the target, so it can run only once.
 */
package com.dalrevex.panoramic.view.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XWebView;

/**
 * The fields hold the target and the share view so that unbind can detach them.
 */
public class SpecialistDetailsAty_ViewBinding<T extends SpecialistDetailsAty> implements Unbinder {
  protected T target;

  private View shareView;

  @UiThread
  public SpecialistDetailsAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", XWebView.class);
    shareView = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
