/*
 * Routes clicks on the tvPhone view to ImageCultureAty.onViewClicked without assigning any field,
 * since the activity finds its views itself. unbind removes that listener and throws if called
 * twice.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class ImageCultureAty_ViewBinding<T extends ImageCultureAty> implements Unbinder {
  protected T target;

  private View phoneView;

  public ImageCultureAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPhone, "method 'onViewClicked'");
    phoneView = view;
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

    phoneView.setOnClickListener(null);
    phoneView = null;

    this.target = null;
  }
}
