/*
 * Binds UploadPicAty's save view and drag grid into its fields and routes save taps to
 * onViewClicked through a debouncing listener. unbind nulls both fields, detaches the listener and
 * drops the target, so a second call throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.DragGridView;

public class UploadPicAty_ViewBinding<T extends UploadPicAty> implements Unbinder {
  protected T target;

  /**
   * Keeps the save view so unbind can detach its listener after tvSave is cleared.
   */
  private View view2131296665;

  public UploadPicAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves as both the tvSave field and the click source. A missing id throws.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The grid must exist by this point, because UploadPicAty.findWidgets registers its change
    // listener on it.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", DragGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSave = null;
    target.gridView = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;

    this.target = null;
  }
}
