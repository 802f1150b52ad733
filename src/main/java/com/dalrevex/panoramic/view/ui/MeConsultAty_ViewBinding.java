/*
 * Connects a MeConsultAty to its inflated layout: the constructor finds tabLayout and viewPager by
 * id and stores them in the activity, and unbind clears both fields and the held target.
 */
package com.dalrevex.panoramic.view.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.PagerSlidingTabStrip;

public class MeConsultAty_ViewBinding<T extends MeConsultAty> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws, naming the field, if the id is missing or the view is of
   * another type.
   */
  public MeConsultAty_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
