/*
 * Wires CaseClassifyAty to its layout with ButterKnife. The constructor fills the three grid
 * fields from the source view and sends clicks on tvWriteCase to onViewClicked through a
 * DebouncingOnClickListener. unbind reverses this and may run only once.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.MyGridView;

public class CaseClassifyAty_ViewBinding<T extends CaseClassifyAty> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the tvWriteCase view.
   */
  private View view2131296992;

  public CaseClassifyAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", MyGridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tvWriteCase, "method 'onViewClicked'");
    view2131296992 = view;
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
    // A second unbind finds target already cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.gridView1 = null;
    target.gridView2 = null;

    // Detaching the listener drops the anonymous listener's reference to target along with the
    // view reference.
    view2131296992.setOnClickListener(null);
    view2131296992 = null;

    this.target = null;
  }
}
