/*
 * Binds ImageCityAty's tvCity and gridView fields and routes tvCity clicks to onViewClicked,
 * keeping the clicked view so unbind can remove its listener. unbind clears the fields and that
 * listener, and throws if called a second time.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.MyGridView;

public class ImageCityAty_ViewBinding<T extends ImageCityAty> implements Unbinder {
  protected T target;

  private View tvCityView;

  public ImageCityAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // cannot return the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCity = null;
    target.gridView = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;

    this.target = null;
  }
}
