/*
 * Finds the save view, stores it in ConsultDetailsAty's tvSave field and forwards its clicks to
 * the no-argument onViewClicked through a debouncing listener. unbind clears the field and the
 * listener and throws if it is called a second time.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class ConsultDetailsAty_ViewBinding<T extends ConsultDetailsAty> implements Unbinder {
  protected T target;
  
  private View tvSaveView;
  
  public ConsultDetailsAty_ViewBinding(final T target, View source) {
    this.target = target;
    
    View view;
    // The description names both the field and the method, so a missing view produces an error
    // that points at both.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }
  
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.tvSave = null;
    
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    
    this.target = null;
  }
}
