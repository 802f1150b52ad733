/*
 * Connects PptDetailsAty's webview field to the R.id.webview view found in source, and clears it
 * again on unbind; unbinding twice throws IllegalStateException.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XWebView;

public class PptDetailsAty_ViewBinding<T extends PptDetailsAty> implements Unbinder {
  protected T target;

  public PptDetailsAty_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", XWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    // A null target is how the check above recognises a second unbind.
    this.target = null;
  }
}
