/*
 * Connects CenterIntroduceAty's views to its fields and its tile click handler. The constructor
 * looks up tv_title and the carousel by id and stores them in the activity, throwing if a required
 * view is not in the layout. Each of the four tiles gets a debouncing listener that forwards the
 * tapped view to onViewClicked, and the activity's switch on the view id tells the tiles apart.
 * Every tile view is kept in its own field so unbind can detach its listener. unbind then nulls
 * the activity's fields and the target itself, which makes a second call throw
 * IllegalStateException.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.ImageCycleViewSquare;

public class CenterIntroduceAty_ViewBinding<T extends CenterIntroduceAty> implements Unbinder {
  protected T target;

  private View llCengterEquipmentView;

  private View llCengterAddrView;

  private View llCengterExpertsView;

  private View llCengterIntroView;

  public CenterIntroduceAty_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view with id ivPic is stored in the field mViewPager and must be an
    // ImageCycleViewSquare.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'mViewPager'", ImageCycleViewSquare.class);
    llCengterEquipmentView = Utils.findRequiredView(source, R.id.ll_cengter_equipment, "method 'onViewClicked'");
    llCengterEquipmentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view through is what lets onViewClicked tell which of the four tiles
        // was pressed.
        target.onViewClicked(p0);
      }
    });
    llCengterAddrView = Utils.findRequiredView(source, R.id.ll_cengter_addr, "method 'onViewClicked'");
    llCengterAddrView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llCengterExpertsView = Utils.findRequiredView(source, R.id.ll_cengter_experts, "method 'onViewClicked'");
    llCengterExpertsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llCengterIntroView = Utils.findRequiredView(source, R.id.ll_cengter_intro, "method 'onViewClicked'");
    llCengterIntroView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is only null after an earlier unbind, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.mViewPager = null;

    llCengterEquipmentView.setOnClickListener(null);
    llCengterEquipmentView = null;
    llCengterAddrView.setOnClickListener(null);
    llCengterAddrView = null;
    llCengterExpertsView.setOnClickListener(null);
    llCengterExpertsView = null;
    llCengterIntroView.setOnClickListener(null);
    llCengterIntroView = null;

    this.target = null;
  }
}
