/*
 * Assigns AcademicAty's tab strip and pager from the inflated layout, and routes clicks on the
 * lvSearch view to onViewClicked, which opens the search screen. unbind nulls those fields and
 * detaches the click listener, after which this binding can't be used again.
 */
package com.dalrevex.panoramic.view.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.PagerSlidingTabStrip;

public class AcademicAty_ViewBinding<T extends AcademicAty> implements Unbinder {
  protected T target;

  private View lvSearchView;

  public AcademicAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lvSearch, "method 'onViewClicked'");
    lvSearchView = view;
    // The ButterKnife debouncing listener ignores a repeat click that arrives before the first one
    // is handled, so a quick double tap opens the search screen once.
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
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tabLayout = null;
    target.viewPager = null;

    lvSearchView.setOnClickListener(null);
    lvSearchView = null;

    this.target = null;
  }
}
