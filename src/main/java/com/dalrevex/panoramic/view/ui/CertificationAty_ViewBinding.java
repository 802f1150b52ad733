/*
 * Wires CertificationAty's layout: the constructor finds each view by id in source, casts it into
 * the activity's field and attaches a debounced listener that forwards to onViewClicked(View). It
 * keeps its own reference to every clickable view, so unbind can detach the listeners, including
 * those on the three example links, which have no field in the activity. unbind clears the
 * activity's fields and these listeners, and may run only once.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class CertificationAty_ViewBinding<T extends CertificationAty> implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * References to each clickable view kept here so unbind can remove its listener; the tvExample
   * ones exist only here.
   */
  private View viewTvSave;

  private View viewIvIdentityCard;

  private View viewIvIdentityCard1;

  private View viewIvPhysician;

  private View viewIvPhysician1;

  private View viewIvWorkCard;

  private View viewTvExample;

  private View viewTvExample1;

  private View viewTvExample2;

  /**
   * source must hold all nine ids; findRequiredView fails for any missing id, with a message
   * naming the field or method that needed it.
   */
  public CertificationAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view is reused for each id in turn: find it, cast it into the field, remember it, attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap does not open the picker twice or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvStatus is bound only as a field and gets no listener.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivIdentityCard, "field 'ivIdentityCard' and method 'onViewClicked'");
    target.ivIdentityCard = Utils.castView(view, R.id.ivIdentityCard, "field 'ivIdentityCard'", ImageView.class);
    viewIvIdentityCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdentityCard1, "field 'ivIdentityCard1' and method 'onViewClicked'");
    target.ivIdentityCard1 = Utils.castView(view, R.id.ivIdentityCard1, "field 'ivIdentityCard1'", ImageView.class);
    viewIvIdentityCard1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhysician, "field 'ivPhysician' and method 'onViewClicked'");
    target.ivPhysician = Utils.castView(view, R.id.ivPhysician, "field 'ivPhysician'", ImageView.class);
    viewIvPhysician = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhysician1, "field 'ivPhysician1' and method 'onViewClicked'");
    target.ivPhysician1 = Utils.castView(view, R.id.ivPhysician1, "field 'ivPhysician1'", ImageView.class);
    viewIvPhysician1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWorkCard, "field 'ivWorkCard' and method 'onViewClicked'");
    target.ivWorkCard = Utils.castView(view, R.id.ivWorkCard, "field 'ivWorkCard'", ImageView.class);
    viewIvWorkCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The example links have no field in the activity; only their click listener is set.
    view = Utils.findRequiredView(source, R.id.tvExample, "method 'onViewClicked'");
    viewTvExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExample1, "method 'onViewClicked'");
    viewTvExample1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExample2, "method 'onViewClicked'");
    viewTvExample2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called twice; otherwise it clears the activity's fields, then
   * detaches and drops each listener, and finally clears target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSave = null;
    target.tvStatus = null;
    target.ivIdentityCard = null;
    target.ivIdentityCard1 = null;
    target.ivPhysician = null;
    target.ivPhysician1 = null;
    target.ivWorkCard = null;

    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvIdentityCard.setOnClickListener(null);
    viewIvIdentityCard = null;
    viewIvIdentityCard1.setOnClickListener(null);
    viewIvIdentityCard1 = null;
    viewIvPhysician.setOnClickListener(null);
    viewIvPhysician = null;
    viewIvPhysician1.setOnClickListener(null);
    viewIvPhysician1 = null;
    viewIvWorkCard.setOnClickListener(null);
    viewIvWorkCard = null;
    viewTvExample.setOnClickListener(null);
    viewTvExample = null;
    viewTvExample1.setOnClickListener(null);
    viewTvExample1 = null;
    viewTvExample2.setOnClickListener(null);
    viewTvExample2 = null;

    this.target = null;
  }
}
