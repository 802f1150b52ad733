/*
 * Fills LookAppraiseAty's thirteen view fields from the layout by id and sets them back to null in
 * unbind. It sets no click listeners. The constructor must run before the activity uses any of
 * these fields.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.MyGridView;

public class LookAppraiseAty_ViewBinding<T extends LookAppraiseAty> implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw instead of clearing again.
   */
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another class fails here, so all these ids
   * must exist in the source layout.
   */
  public LookAppraiseAty_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCheckContent = Utils.findRequiredViewAsType(source, R.id.tvCheckContent, "field 'tvCheckContent'", TextView.class);
    target.rbDifference1 = Utils.findRequiredViewAsType(source, R.id.rbDifference1, "field 'rbDifference1'", RadioButton.class);
    target.rbCentre1 = Utils.findRequiredViewAsType(source, R.id.rbCentre1, "field 'rbCentre1'", RadioButton.class);
    target.rbGood1 = Utils.findRequiredViewAsType(source, R.id.rbGood1, "field 'rbGood1'", RadioButton.class);
    // gridview and gridview1 are cast to MyGridView, so the layout must declare that class for
    // both.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.etCourse = Utils.findRequiredViewAsType(source, R.id.etCourse, "field 'etCourse'", TextView.class);
    target.rbDifference = Utils.findRequiredViewAsType(source, R.id.rbDifference, "field 'rbDifference'", RadioButton.class);
    target.rbCentre = Utils.findRequiredViewAsType(source, R.id.rbCentre, "field 'rbCentre'", RadioButton.class);
    target.rbGood = Utils.findRequiredViewAsType(source, R.id.rbGood, "field 'rbGood'", RadioButton.class);
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", MyGridView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", TextView.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its references to the views.
    target.tvCheckContent = null;
    target.rbDifference1 = null;
    target.rbCentre1 = null;
    target.rbGood1 = null;
    target.gridview = null;
    target.etCourse = null;
    target.rbDifference = null;
    target.rbCentre = null;
    target.rbGood = null;
    target.gridview1 = null;
    target.etContent = null;
    target.radioGroup1 = null;
    target.radioGroup = null;

    this.target = null;
  }
}
