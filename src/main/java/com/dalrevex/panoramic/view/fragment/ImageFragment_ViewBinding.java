/*
 * Connects ImageFragment to its inflated layout. The constructor looks up tvCity and the three
 * image views and writes them into the fragment's fields. It also sets one debouncing click
 * listener on each of five views, and every listener forwards to target.onViewClicked. Each
 * clicked view is kept in a field of this class so that unbind can later detach its listener.
 * unbind reverses all of this once, and it uses a null target to detect a repeated call.
 */
package com.dalrevex.panoramic.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

/**
 * T is bounded by ImageFragment so the constructor and unbind can write the fragment's
 * package-visible view fields directly.
 */
public class ImageFragment_ViewBinding<T extends ImageFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind runs. A null value is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * This field and the four below each keep one click target, so that unbind can remove its
   * listener without looking the view up again.
   */
  private View view2131296910;

  private View view2131296592;

  private View view2131296610;

  private View view2131296586;

  private View view2131296604;

  public ImageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The found tvCity view serves two purposes: it is cast into the fragment's field and it also
    // receives a click listener.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    view2131296910 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has finished dispatching. Quick double taps therefore do not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three image views are only typed and stored; no listener is set on them.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.ivPic1, "field 'ivPic1'", ImageView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.ivPic2, "field 'ivPic2'", ImageView.class);
    // lvImage and the three views after it are looked up only to receive clicks, so the fragment
    // holds no field for them.
    view = Utils.findRequiredView(source, R.id.lvImage, "method 'onViewClicked'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvSpecialist, "method 'onViewClicked'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvCenterintroduction, "method 'onViewClicked'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lvRelation, "method 'onViewClicked'");
    view2131296604 = view;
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
    // A second call throws. The fragment's onDestroyView must be the only caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any later code in the fragment that touches tvCity or the image views finds
    // null.
    target.tvCity = null;
    target.ivPic = null;
    target.ivPic1 = null;
    target.ivPic2 = null;

    // Removing each listener drops the anonymous instances that reference the fragment.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;

    // Clearing the target is what makes the check above fail on a repeated unbind.
    this.target = null;
  }
}
