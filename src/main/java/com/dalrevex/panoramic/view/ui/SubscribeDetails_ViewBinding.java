/*
 * Connects each widget field of a SubscribeDetails instance to the view with the matching id under
 * a root view, using ButterKnife's Utils lookups, and clears those fields again in unbind. The
 * constructor does all the lookups at once. In ButterKnife, a missing view or one of the wrong
 * class makes the lookup throw, with the quoted field description in the message. The target
 * reference marks whether the binding is still live.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.MyGridView;
import com.dalrevex.panoramic.view.widget.MyListView;

/**
 * The type parameter lets this binding also fill the same fields on subclasses of
 * SubscribeDetails.
 */
public class SubscribeDetails_ViewBinding<T extends SubscribeDetails> implements Unbinder{
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  protected T target;

  public SubscribeDetails_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string appears only in the error ButterKnife raises when the id is absent or has
    // the wrong type.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.lvCharacter = Utils.findRequiredViewAsType(source, R.id.lvCharacter, "field 'lvCharacter'", LinearLayout.class);
    target.lvVoice = Utils.findRequiredViewAsType(source, R.id.lvVoice, "field 'lvVoice'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.lvPhone = Utils.findRequiredViewAsType(source, R.id.lvPhone, "field 'lvPhone'", LinearLayout.class);
    target.lvFacility = Utils.findRequiredViewAsType(source, R.id.lvFacility, "field 'lvFacility'", LinearLayout.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.tvCentre = Utils.findRequiredViewAsType(source, R.id.tvCentre, "field 'tvCentre'", TextView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tvItems, "field 'tvItems'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tvCheckTime, "field 'tvCheckTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.rbCharacter = Utils.findRequiredViewAsType(source, R.id.rbCharacter, "field 'rbCharacter'", RadioButton.class);
    target.rbVoice = Utils.findRequiredViewAsType(source, R.id.rbVoice, "field 'rbVoice'", RadioButton.class);
    target.rbPhone = Utils.findRequiredViewAsType(source, R.id.rbPhone, "field 'rbPhone'", RadioButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    target.rvVoice = Utils.findRequiredViewAsType(source, R.id.rvVoice, "field 'rvVoice'", RelativeLayout.class);
    target.tvRealTime = Utils.findRequiredViewAsType(source, R.id.tvRealTime, "field 'tvRealTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.rl_scan_path = Utils.findRequiredViewAsType(source, R.id.rl_scan_path, "field 'rl_scan_path'", RelativeLayout.class);
    target.rl_check_type = Utils.findRequiredViewAsType(source, R.id.rl_check_type, "field 'rl_check_type'", RelativeLayout.class);
    // The divider fields are declared as plain View, so they use findRequiredView without a cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tv_scan_path = Utils.findRequiredViewAsType(source, R.id.tv_scan_path, "field 'tv_scan_path'", TextView.class);
    // SubscribeDetails.findWidgets sets this row's visibility, so the layout must contain
    // rvSelectRealTime.
    target.rvSelectRealTime = Utils.findRequiredViewAsType(source, R.id.rvSelectRealTime, "field 'rvSelectRealTime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the activity from keeping references to the views after unbinding.
    target.tvStatus = null;
    target.listView = null;
    target.radioGroup = null;
    target.lvCharacter = null;
    target.lvVoice = null;
    target.gridview = null;
    target.lvPhone = null;
    target.lvFacility = null;
    target.tvOrderSn = null;
    target.tvCentre = null;
    target.tvItems = null;
    target.tvCheckTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvRemark = null;
    target.rbCharacter = null;
    target.rbVoice = null;
    target.rbPhone = null;
    target.tvTime = null;
    target.ivVoice = null;
    target.rvVoice = null;
    target.tvRealTime = null;
    target.tvType = null;
    target.rl_scan_path = null;
    target.rl_check_type = null;
    target.line1 = null;
    target.line2 = null;
    target.tv_scan_path = null;
    target.rvSelectRealTime = null;

    // Cleared last, so that a failure partway through still leaves the binding live.
    this.target = null;
  }
}
