/*
 * Connects FirstPagerFragment's views to its fields and click handler. The constructor looks up
 * tvCity, ivNewMsg and mListView in the inflated layout and routes clicks on tvCity, rvSearch and
 * rv_message to onViewClicked. unbind clears the fields, then the listeners, then the target.
 */
package com.dalrevex.panoramic.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XListView;

public class FirstPagerFragment_ViewBinding<T extends FirstPagerFragment> implements Unbinder {
  protected T target;

  /**
   * These clicked views are kept so that unbind can detach their listeners; rvSearch and
   * rv_message have no field on the target.
   */
  private View tvCityView;

  private View rvSearchView;

  private View rvMessageView;

  public FirstPagerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNewMsg = Utils.findRequiredViewAsType(source, R.id.iv_newMsg, "field 'ivNewMsg'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    view = Utils.findRequiredView(source, R.id.rvSearch, "method 'onViewClicked'");
    rvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_message, "method 'onViewClicked'");
    rvMessageView = view;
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
    // The target is set to null at the end of unbind, which makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCity = null;
    target.ivNewMsg = null;
    target.mListView = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
    rvSearchView.setOnClickListener(null);
    rvSearchView = null;
    rvMessageView.setOnClickListener(null);
    rvMessageView = null;

    this.target = null;
  }
}
