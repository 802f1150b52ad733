package com.dalrevex.panoramic.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XListView;

/**
 * Binds the target fragment's mListView field to the XListView with id mListView inside source,
 * and findRequiredViewAsType throws if it is missing or of another type. unbind clears that field
 * and the stored target reference; a second call throws IllegalStateException.
 */
public class ClientCompleteFrt_ViewBinding<T extends ClientCompleteFrt> implements Unbinder {
  protected T target;

  public ClientCompleteFrt_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
