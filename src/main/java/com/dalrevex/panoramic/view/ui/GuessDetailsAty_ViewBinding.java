/*
 * Connects GuessDetailsAty to its layout: the constructor finds each required view by id, casts it
 * into the activity's fields and sends save clicks to onViewClicked. unbind clears those fields
 * and the save listener and throws if called a second time.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.MyListView;

public class GuessDetailsAty_ViewBinding<T extends GuessDetailsAty> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the save listener after the activity's tvSave field is nulled.
   */
  private View view2131296969;

  public GuessDetailsAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The save view serves as both field and click source; the description string names both uses
    // in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view2131296969 = view;
    // The debouncing listener drops a click that follows another too quickly, which limits
    // duplicate survey submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.fvPic = Utils.findRequiredViewAsType(source, R.id.fvPic, "field 'fvPic'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing stops a second release of views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSave = null;
    target.mListView = null;
    target.scrollView = null;
    target.ivPic = null;
    target.fvPic = null;

    // The listener is removed before the reference is dropped so the view no longer keeps the
    // activity reachable.
    view2131296969.setOnClickListener(null);
    view2131296969 = null;

    this.target = null;
  }
}
