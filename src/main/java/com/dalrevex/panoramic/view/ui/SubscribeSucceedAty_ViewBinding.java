/*
 * Binds the widget fields of a SubscribeSucceedAty to views by id under a root view and attaches a
 * debounced click on tvSave that calls onViewClicked. The tvSave view is also kept in its own
 * field, so unbind can detach the listener after the target's fields have been nulled.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class SubscribeSucceedAty_ViewBinding<T extends SubscribeSucceedAty> implements Unbinder{
  protected T target;

  /**
   * Kept separately because unbind nulls target.tvSave before it detaches the listener.
   */
  private View tvSaveView;

  public SubscribeSucceedAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because the same view is both the field and the
    // listener host; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a rapid double tap does not open the details screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCentre = Utils.findRequiredViewAsType(source, R.id.tvCentre, "field 'tvCentre'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tvArticle, "field 'tvArticle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvRealTime = Utils.findRequiredViewAsType(source, R.id.tvRealTime, "field 'tvRealTime'", TextView.class);
    target.rvSelectRealTime = Utils.findRequiredViewAsType(source, R.id.rvSelectRealTime, "field 'rvSelectRealTime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSave = null;
    target.tvName = null;
    target.tvCentre = null;
    target.tvArticle = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.tvRealTime = null;
    target.rvSelectRealTime = null;

    // The anonymous listener captured target, so detaching it releases the activity from the view.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    this.target = null;
  }
}
