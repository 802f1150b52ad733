/*
 * Binds MeClientAty's tab strip, search icon and pager by id, and sends debounced clicks on the
 * search icon to onViewClicked. unbind clears the three fields and the listener, and fails if it
 * is called twice.
 */
package com.dalrevex.panoramic.view.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.PagerSlidingTabStrip;

public class MeClientAty_ViewBinding<T extends MeClientAty> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it sets.
   */
  private View ivSearchView;

  public MeClientAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    // ivSearch is both a field and a click source, so it is found once and cast instead of looked
    // up twice.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tabLayout = null;
    target.ivSearch = null;
    target.viewPager = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    this.target = null;
  }
}
