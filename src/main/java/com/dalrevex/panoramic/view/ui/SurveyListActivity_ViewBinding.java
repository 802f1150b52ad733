/*
 * Butter Knife binding for SurveyListActivity: the constructor fills the target's tab layout and
 * view pager from the source view, throwing if either id is missing, and unbind nulls both fields
 * and drops the target so the activity holds no views; a second unbind throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class SurveyListActivity_ViewBinding<T extends SurveyListActivity> implements Unbinder {
  protected T target;

  public SurveyListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
