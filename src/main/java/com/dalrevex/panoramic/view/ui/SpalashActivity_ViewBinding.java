/*
 * Butter Knife binding for SpalashActivity: the constructor sets the target's viewPager from the
 * source view, throwing if the id is missing, and unbind nulls it; a second unbind throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class SpalashActivity_ViewBinding<T extends SpalashActivity> implements Unbinder {
  protected T target;

  public SpalashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
