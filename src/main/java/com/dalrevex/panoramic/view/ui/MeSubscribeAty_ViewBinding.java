/*
 * Binds MeSubscribeAty's tabLayout and viewPager fields to views found by id in the source view;
 * unbind later nulls them and drops the target, and can run only once.
 */
package com.dalrevex.panoramic.view.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.tap_strip.AdvancedPagerSlidingTabStrip;

public class MeSubscribeAty_ViewBinding<T extends MeSubscribeAty> implements Unbinder {
  protected T target;

  public MeSubscribeAty_ViewBinding(T target, View source) {
    this.target = target;

    // Looked up as AdvancedPagerSlidingTabStrip, so the layout's tabLayout view must be that class
    // or a subclass of it.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", AdvancedPagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
