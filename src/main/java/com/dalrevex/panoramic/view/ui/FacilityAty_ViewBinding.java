/*
 * Wires FacilityAty's title view and XListView from the inflated layout and sends title clicks to
 * onViewClicked, which opens the type popup. The list view gets no listener here. unbind releases
 * both fields and the title's listener, and throws if the bindings were already cleared.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XListView;

public class FacilityAty_ViewBinding<T extends FacilityAty> implements Unbinder {
  protected T target;
  
  private View tvTitleView;
  
  public FacilityAty_ViewBinding(final T target, View source) {
    this.target = target;
    
    View view;
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The title view is also kept here so unbind can detach its click listener.
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
  }
  
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.tvTitle = null;
    target.mListView = null;
    
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    
    this.target = null;
  }
}
