/*
 * Binds MoreFragment's mListView field and sends clicks on tvPosted, which has no field of its
 * own, through a debouncing listener to the no-argument onViewClicked. unbind clears the field and
 * the listener, and calling it a second time throws an IllegalStateException.
 */
package com.dalrevex.panoramic.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XListView;

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the tvPosted click listener.
   */
  private View tvPostedView;

  public MoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    view = Utils.findRequiredView(source, R.id.tvPosted, "method 'onViewClicked'");
    tvPostedView = view;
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

    target.mListView = null;

    tvPostedView.setOnClickListener(null);
    tvPostedView = null;

    this.target = null;
  }
}
