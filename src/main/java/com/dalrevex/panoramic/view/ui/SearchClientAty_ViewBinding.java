/*
 * Butter Knife binding for SearchClientAty: the constructor fills the target's list view and
 * etContent edit text from the source view, throwing if either id is missing, and unbind nulls
 * both fields and drops the target; a second unbind throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XListView;

public class SearchClientAty_ViewBinding<T extends SearchClientAty> implements Unbinder {
  protected T target;

  public SearchClientAty_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.etContent = null;

    this.target = null;
  }
}
