/*
 * Binds CollectListAty's tab strip, clear button and pager from the inflated view tree. Clicks on
 * the clear button and on the search area are routed to onViewClicked, which switches on the
 * clicked view's id. unbind nulls the target's fields, detaches both listeners and may run only
 * once.
 */
package com.dalrevex.panoramic.view.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.PagerSlidingTabStrip;

public class CollectListAty_ViewBinding<T extends CollectListAty> implements Unbinder {
  protected T target;
  
  private View tvClearView;
  
  private View lvSearchView;
  
  public CollectListAty_ViewBinding(final T target, View source) {
    this.target = target;
    
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    View view;
    // The clear button is both a field and a click source, so its view is also kept here to remove
    // the listener later.
    view = Utils.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tvClear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The search area has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.lvSearch, "method 'onViewClicked'");
    lvSearchView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.tabLayout = null;
    target.tvClear = null;
    target.viewPager = null;
    
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    lvSearchView.setOnClickListener(null);
    lvSearchView = null;
    
    this.target = null;
  }
}
