/*
 * Connects CaseListAty's views to its fields and its filter click handler. The constructor looks
 * up the EditText and the XListView by id and stores them in the activity. It also routes taps on
 * tvScreen through a debouncing listener to onViewClicked. unbind clears all of these and then
 * nulls the target, so a second call throws IllegalStateException.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XListView;

public class CaseListAty_ViewBinding<T extends CaseListAty> implements Unbinder {
  protected T target;

  private View tvScreenView;

  public CaseListAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    // Kept in a field so unbind can detach its listener later.
    tvScreenView = Utils.findRequiredView(source, R.id.tvScreen, "method 'onViewClicked'");
    tvScreenView.setOnClickListener(new DebouncingOnClickListener() {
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
    target.etContent = null;
    target.mListView = null;

    tvScreenView.setOnClickListener(null);
    tvScreenView = null;

    this.target = null;
  }
}
