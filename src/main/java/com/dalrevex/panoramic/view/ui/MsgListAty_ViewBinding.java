/*
 * Fills MsgListAty's tvEmptying and mListView from the source view and routes clicks on tvEmptying
 * to onViewClicked through a DebouncingOnClickListener. The found view is also kept in
 * tvEmptyingView so unbind can remove that listener after nulling the activity's fields; unbind
 * can run only once.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XListView;

public class MsgListAty_ViewBinding<T extends MsgListAty> implements Unbinder {
  protected T target;

  private View tvEmptyingView;

  /**
   * target is final because the click listener below captures it.
   */
  public MsgListAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvEmptying, "field 'tvEmptying' and method 'onViewClicked'");
    target.tvEmptying = Utils.castView(view, R.id.tvEmptying, "field 'tvEmptying'", TextView.class);
    tvEmptyingView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmptying = null;
    target.mListView = null;

    // The listener holds target, so clearing it drops that reference along with the fields.
    tvEmptyingView.setOnClickListener(null);
    tvEmptyingView = null;

    this.target = null;
  }
}
