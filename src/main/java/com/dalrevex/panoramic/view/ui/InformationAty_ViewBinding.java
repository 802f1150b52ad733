/*
 * Wires InformationAty's views for the view-binding Unbinder contract: the constructor looks up
 * the list view and the search icon in the source view, stores the list on the target, and routes
 * debounced icon clicks to target.onViewClicked(). unbind() reverses this once; a second call
 * throws because target is cleared last.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XListView;

public class InformationAty_ViewBinding<T extends InformationAty> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the click listener from the search icon, which is not stored on
   * the target.
   */
  private View view2131296533;

  public InformationAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    view2131296533.setOnClickListener(null);
    view2131296533 = null;

    this.target = null;
  }
}
