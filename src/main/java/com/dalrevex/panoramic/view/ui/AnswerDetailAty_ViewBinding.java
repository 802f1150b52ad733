/*
 * Uses ButterKnife to bind AnswerDetailAty's fields by id and wire btn_submit and btn_back to
 * onViewClicked through debouncing listeners. unbind clears them all. Some fields use layout ids
 * unlike their names: tvContent is tv_answer_content, myGridView is gridview, and tvTitle is
 * tv_answer_title.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.MyGridView;
import com.dalrevex.panoramic.view.widget.MyListView;

public class AnswerDetailAty_ViewBinding<T extends AnswerDetailAty> implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  protected T target;

  private View view2131296334;

  private View view2131296319;

  public AnswerDetailAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks the view up once, then uses it both as the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    // castView throws if the view found under btn_submit is not a Button.
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // Kept so unbind can detach this listener later.
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", Button.class);
    view2131296319 = view;
    // DebouncingOnClickListener drops repeat taps until the next frame, so a double tap on submit
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", MyListView.class);
    // The field is tvContent, but it is bound to the view with id tv_answer_content.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvContent'", TextView.class);
    target.tv_answer_age = Utils.findRequiredViewAsType(source, R.id.tv_answer_age, "field 'tv_answer_age'", TextView.class);
    target.tv_answer_sex = Utils.findRequiredViewAsType(source, R.id.tv_answer_sex, "field 'tv_answer_sex'", TextView.class);
    target.tv_answer_type = Utils.findRequiredViewAsType(source, R.id.tv_answer_type, "field 'tv_answer_type'", TextView.class);
    target.tv_answer_time = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tv_answer_time'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'myGridView'", MyGridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;
    target.btn_back = null;
    target.etContent = null;
    target.mListView = null;
    target.tvContent = null;
    target.tv_answer_age = null;
    target.tv_answer_sex = null;
    target.tv_answer_type = null;
    target.tv_answer_time = null;
    target.myGridView = null;
    target.tvTitle = null;

    // Detaching the listeners stops the views from holding the activity through the captured
    // target.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
