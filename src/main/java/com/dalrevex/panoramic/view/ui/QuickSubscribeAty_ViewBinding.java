/*
 * Wires a QuickSubscribeAty instance to its layout. The constructor looks up each required view by
 * id in source, casts it to the field's type and stores it on target. It also attaches debounced
 * click listeners, and all of them forward to target.onViewClicked. The five clickable views are
 * kept in private fields so unbind can detach their listeners after nulling every view field on
 * target. unbind may be called only once.
 */
package com.dalrevex.panoramic.view.ui;

import android.support.annotation.CallSuper;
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

public class QuickSubscribeAty_ViewBinding<T extends QuickSubscribeAty> implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view* fields serve the
   * same purpose.
   */
  private View viewRvTime;

  private View viewRvVoice;

  private View viewTvCost;

  private View viewRvSelectRealTime;

  private View viewTvSave;

  public QuickSubscribeAty_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and receives a click listener.
    View view;
    // Each lookup fails at once if the id is absent or the view has a different type; the quoted
    // text names the field in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.etCourse = Utils.findRequiredViewAsType(source, R.id.etCourse, "field 'etCourse'", EditText.class);
    target.lvCharacter = Utils.findRequiredViewAsType(source, R.id.lvCharacter, "field 'lvCharacter'", LinearLayout.class);
    target.lvVoice = Utils.findRequiredViewAsType(source, R.id.lvVoice, "field 'lvVoice'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.lvPhone = Utils.findRequiredViewAsType(source, R.id.lvPhone, "field 'lvPhone'", LinearLayout.class);
    target.btRecord = Utils.findRequiredViewAsType(source, R.id.btRecord, "field 'btRecord'", MediaRecorderButton.class);
    // Looked up once as a plain View so the same instance can be cast into rvTime and also take
    // the listener.
    view = Utils.findRequiredView(source, R.id.rvTime, "field 'rvTime' and method 'onViewClicked'");
    target.rvTime = Utils.castView(view, R.id.rvTime, "field 'rvTime'", RelativeLayout.class);
    viewRvTime = view;
    // Debounced, so a quick double tap reaches onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onViewClicked has to tell the five views
        // apart itself.
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rvVoice, "field 'rvVoice' and method 'onViewClicked'");
    target.rvVoice = Utils.castView(view, R.id.rvVoice, "field 'rvVoice'", RelativeLayout.class);
    viewRvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvVoice1 = Utils.findRequiredViewAsType(source, R.id.lvVoice1, "field 'lvVoice1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCost, "field 'tvCost' and method 'onViewClicked'");
    target.tvCost = Utils.castView(view, R.id.tvCost, "field 'tvCost'", TextView.class);
    viewTvCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectRealTime = Utils.findRequiredViewAsType(source, R.id.tvSelectRealTime, "field 'tvSelectRealTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rvSelectRealTime, "field 'rvSelectRealTime' and method 'onViewClicked'");
    target.rvSelectRealTime = Utils.castView(view, R.id.rvSelectRealTime, "field 'rvSelectRealTime'", RelativeLayout.class);
    viewRvSelectRealTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridView_centre = Utils.findRequiredViewAsType(source, R.id.gridView_centre, "field 'gridView_centre'", MyGridView.class);
    target.gridView_item = Utils.findRequiredViewAsType(source, R.id.gridView_item, "field 'gridView_item'", MyGridView.class);
    target.gridView_type = Utils.findRequiredViewAsType(source, R.id.gridView_type, "field 'gridView_type'", MyGridView.class);
    target.gridView_scan_path = Utils.findRequiredViewAsType(source, R.id.gridView_scan_path, "field 'gridView_scan_path'", MyGridView.class);
    // tvSave has no field on target; it is looked up only to attach the listener, which is why
    // unbind clears viewTvSave but no target field for it.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point, reading any bound view field on the activity gives null.
    target.tvDate = null;
    target.etName = null;
    target.etPhone = null;
    target.radioGroup = null;
    target.etCourse = null;
    target.lvCharacter = null;
    target.lvVoice = null;
    target.gridview = null;
    target.lvPhone = null;
    target.btRecord = null;
    target.rvTime = null;
    target.tvTime = null;
    target.ivVoice = null;
    target.rvVoice = null;
    target.lvVoice1 = null;
    target.tvCost = null;
    target.tvSelectRealTime = null;
    target.rvSelectRealTime = null;
    target.gridView_centre = null;
    target.gridView_item = null;
    target.gridView_type = null;
    target.gridView_scan_path = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep it reachable from the view.
    viewRvTime.setOnClickListener(null);
    viewRvTime = null;
    viewRvVoice.setOnClickListener(null);
    viewRvVoice = null;
    viewTvCost.setOnClickListener(null);
    viewTvCost = null;
    viewRvSelectRealTime.setOnClickListener(null);
    viewRvSelectRealTime = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;

    this.target = null;
  }
}
