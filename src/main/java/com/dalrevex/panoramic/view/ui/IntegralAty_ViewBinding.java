/*
 * Butter Knife binding for IntegralAty: the constructor fills the target's list view and
 * tvIntegral text view from the source view, throwing if either id is missing, and unbind nulls
 * both fields and drops the target; a second unbind throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XListView;

public class IntegralAty_ViewBinding<T extends IntegralAty> implements Unbinder {
  protected T target;

  public IntegralAty_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.tvIntegral = null;

    this.target = null;
  }
}
