/*
 * Binds TailorAty's clip layout field and routes taps on the tvSave view to onViewClicked through
 * a debouncing listener. unbind nulls the field, detaches the listener and drops the target, so
 * calling it twice throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.tailor.ClipImageLayout;

public class TailorAty_ViewBinding<T extends TailorAty> implements Unbinder {
  protected T target;

  /**
   * Holds the save view only for unbinding, because TailorAty has no field for it.
   */
  private View view2131296607;

  public TailorAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.idClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'idClipImageLayout'", ClipImageLayout.class);
    View view;
    // The save view is required even though it is bound only for its click. A missing id throws
    // here.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    view2131296607 = view;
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

    target.idClipImageLayout = null;

    view2131296607.setOnClickListener(null);
    view2131296607 = null;

    this.target = null;
  }
}
