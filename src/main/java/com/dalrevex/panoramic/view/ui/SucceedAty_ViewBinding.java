/*
 * Looks up the views of SucceedAty's layout with Butterknife helpers and stores them in the
 * activity's fields. It also routes clicks on the save view to the activity's onViewClicked. The
 * constructor must run after the layout is present under source. unbind reverses the wiring: it
 * nulls every field, detaches the listener and drops the target, so a second call throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class SucceedAty_ViewBinding<T extends SucceedAty> implements Unbinder {
  protected T target;

  /**
   * Keeps the save view so unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view2131296607;

  public SucceedAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent from source. The same view serves as both a
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view2131296607 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap triggers onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTabText = Utils.findRequiredViewAsType(source, R.id.tvTabText, "field 'tvTabText'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.lvIntegral = Utils.findRequiredViewAsType(source, R.id.lvIntegral, "field 'lvIntegral'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Clearing twice is treated as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSave = null;
    target.tvTabText = null;
    target.tvIntegral = null;
    target.lvIntegral = null;

    view2131296607.setOnClickListener(null);
    view2131296607 = null;

    this.target = null;
  }
}
