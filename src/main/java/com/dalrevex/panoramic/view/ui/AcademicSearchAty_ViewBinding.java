/*
 * Butter Knife binding for AcademicSearchAty: the constructor finds etContent and mListView in the
 * source view and assigns them to the activity, failing if either is missing or has the wrong
 * type, and unbind clears both fields and its own target.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XListView;

public class AcademicSearchAty_ViewBinding<T extends AcademicSearchAty> implements Unbinder {
  protected T target;

  public AcademicSearchAty_ViewBinding(T target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.mListView = null;

    this.target = null;
  }
}
