/*
 * Binds InviteAty's list view and share icon: the icon is looked up once, cast into target.ivShare
 * and kept in a field so its debounced click listener, which calls target.onViewClicked(), can be
 * removed later. unbind() nulls both target fields, detaches that listener and clears the target;
 * a repeated unbind() throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class InviteAty_ViewBinding<T extends InviteAty> implements Unbinder {
  protected T target;

  /**
   * Same view as target.ivShare, held here because unbind() nulls that field before detaching the
   * listener.
   */
  private View view2131296534;

  public InviteAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    view2131296534 = view;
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
    target.ivShare = null;

    view2131296534.setOnClickListener(null);
    view2131296534 = null;

    this.target = null;
  }
}
