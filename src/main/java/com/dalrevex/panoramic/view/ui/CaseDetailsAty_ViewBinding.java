/*
 * Wires CaseDetailsAty to its layout with ButterKnife. The constructor fills the list, input box,
 * send button and input bar fields, and sends clicks on tvSend to onViewClicked through a
 * DebouncingOnClickListener. unbind clears those fields and the listener, and throws if it is
 * called a second time.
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

public class CaseDetailsAty_ViewBinding<T extends CaseDetailsAty> implements Unbinder {
  protected T target;

  private View view2131296972;

  public CaseDetailsAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // tvSend is both a field and the click source, so the view is looked up once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    // Kept so that unbind can remove the listener from the same tvSend view.
    view2131296972 = view;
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
    // Once bindings are cleared, target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.etContent = null;
    target.tvSend = null;
    target.mLlInput = null;

    // Detaching the listener drops the anonymous listener's reference to target.
    view2131296972.setOnClickListener(null);
    view2131296972 = null;

    this.target = null;
  }
}
