/*
 * Assigns AcademicDetailsAty's list, input, send button and input container from the layout, and
 * makes clicks on the send view call onViewClicked to post a comment. unbind nulls those four
 * fields and detaches the click listener, and calling it a second time throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.XListView;

public class AcademicDetailsAty_ViewBinding<T extends AcademicDetailsAty> implements Unbinder {
  protected T target;

  private View tvSendView;

  public AcademicDetailsAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    View view;
    // The send view is both a field and a click source. It is found once, cast to TextView for the
    // field, and kept in tvSendView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLlInput = Utils.findRequiredViewAsType(source, R.id.mLlInput, "field 'mLlInput'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mListView = null;
    target.etContent = null;
    target.tvSend = null;
    target.mLlInput = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;

    this.target = null;
  }
}
