/*
 * Binds FacilityDetailsAty's web view and sends clicks on the share icon to onViewClicked, which
 * starts the permission check. The share icon has no field, so its view is kept here only for
 * unbind. unbind nulls the web view field, drops the listener and throws on a second call.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XWebView;

public class FacilityDetailsAty_ViewBinding<T extends FacilityDetailsAty> implements Unbinder {
  protected T target;
  
  private View ivShareView;
  
  public FacilityDetailsAty_ViewBinding(final T target, View source) {
    this.target = target;
    
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", XWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    ivShareView = view;
    // The debouncing listener ignores a tap that arrives while a previous one is still being
    // handled, so one quick double press opens only one prompt or dialog.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.webview = null;
    
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    
    this.target = null;
  }
}
