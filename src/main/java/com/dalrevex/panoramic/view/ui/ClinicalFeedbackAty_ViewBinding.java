/*
 * Connects a ClinicalFeedbackAty to its layout. The constructor assigns thirteen widget fields
 * from the source view and attaches debouncing click listeners that call onViewClicked for
 * rvVoice, tvSave and rvFeedBackType. unbind reverses this by clearing every field, detaching the
 * three listeners and dropping the target; a second call throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.mp3.MediaRecorderButton;
import com.dalrevex.panoramic.view.widget.MyGridView;

public class ClinicalFeedbackAty_ViewBinding<T extends ClinicalFeedbackAty> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep each clicked view so unbind can detach its listener. Only rvVoice
   * is also stored on the target.
   */
  private View view2131624131;

  private View view2131624176;

  private View view2131624180;

  public ClinicalFeedbackAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description when the layout lacks the view or the
    // view is of another type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.etCourse = Utils.findRequiredViewAsType(source, R.id.etCourse, "field 'etCourse'", EditText.class);
    target.lvCharacter = Utils.findRequiredViewAsType(source, R.id.lvCharacter, "field 'lvCharacter'", LinearLayout.class);
    target.lvVoice = Utils.findRequiredViewAsType(source, R.id.lvVoice, "field 'lvVoice'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.lvPhone = Utils.findRequiredViewAsType(source, R.id.lvPhone, "field 'lvPhone'", LinearLayout.class);
    target.tvFeedBackType = Utils.findRequiredViewAsType(source, R.id.tvFeedBackType, "field 'tvFeedBackType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    // rvVoice is both a field and a click source, so it is looked up once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rvVoice, "field 'rvVoice' and method 'onViewClicked'");
    target.rvVoice = Utils.castView(view, R.id.rvVoice, "field 'rvVoice'", RelativeLayout.class);
    view2131624180 = view;
    // DebouncingOnClickListener drops quickly repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btRecord = Utils.findRequiredViewAsType(source, R.id.btRecord, "field 'btRecord'", MediaRecorderButton.class);
    target.lvVoice1 = Utils.findRequiredViewAsType(source, R.id.lvVoice1, "field 'lvVoice1'", LinearLayout.class);
    // tvSave and rvFeedBackType are only click sources. The activity keeps no field for them and
    // tells them apart by view id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    view2131624131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvFeedBackType, "method 'onViewClicked'");
    view2131624176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the views the activity holds, so the activity must not touch
    // these widgets after unbind.
    target.radioGroup = null;
    target.etCourse = null;
    target.lvCharacter = null;
    target.lvVoice = null;
    target.gridview = null;
    target.lvPhone = null;
    target.tvFeedBackType = null;
    target.tvTime = null;
    target.tvDate = null;
    target.ivVoice = null;
    target.rvVoice = null;
    target.btRecord = null;
    target.lvVoice1 = null;

    view2131624180.setOnClickListener(null);
    view2131624180 = null;
    view2131624131.setOnClickListener(null);
    view2131624131 = null;
    view2131624176.setOnClickListener(null);
    view2131624176 = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}
