/*
 * Binds the submit text view and the three filter grids onto ScreenAty's fields. Taps on the text
 * view are debounced and forwarded to onViewClicked, and unbind clears the fields and detaches the
 * listener.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.MyGridView;

public class ScreenAty_ViewBinding<T extends ScreenAty> implements Unbinder {
  protected T target;

  private View tvWriteCaseView;

  public ScreenAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the view is fetched once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tvWriteCase, "field 'tvWriteCase' and method 'onViewClicked'");
    target.tvWriteCase = Utils.castView(view, R.id.tvWriteCase, "field 'tvWriteCase'", TextView.class);
    // Kept separately so unbind can still detach the listener after the target's field has been
    // nulled.
    tvWriteCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", MyGridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", MyGridView.class);
  }


  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWriteCase = null;
    target.gridView = null;
    target.gridView1 = null;
    target.gridView2 = null;
    tvWriteCaseView.setOnClickListener(null);
    tvWriteCaseView = null;
  }
}
