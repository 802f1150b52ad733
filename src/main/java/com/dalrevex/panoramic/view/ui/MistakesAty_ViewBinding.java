/*
 * Butter Knife binding for MistakesAty: the constructor sets the target's plain ListView from the
 * source view, throwing if it is missing, and unbind nulls it; a second unbind throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class MistakesAty_ViewBinding<T extends MistakesAty> implements Unbinder {
  protected T target;

  public MistakesAty_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
