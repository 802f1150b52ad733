/*
 * Connects GuessHistoryAty's package-visible view fields to views found by id in the given layout,
 * and clears them again on unbind. The constructor must run before the activity touches any of
 * these fields, and unbind may be called only once, because a second call throws.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.MyListView;
import com.dalrevex.panoramic.view.widget.PhotoImageCycleViewSquare;

public class GuessHistoryAty_ViewBinding<T extends GuessHistoryAty> implements Unbinder {
  protected T target;

  public GuessHistoryAty_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", PhotoImageCycleViewSquare.class);
    target.fvPic = Utils.findRequiredViewAsType(source, R.id.fvPic, "field 'fvPic'", FrameLayout.class);
    // The zoom view is found under id img and its background under id bg; findRequiredViewAsType
    // throws if a view is missing or has another type.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'mPhotoView'", PhotoView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.scrollView = null;
    target.mViewPager = null;
    target.fvPic = null;
    target.mPhotoView = null;
    target.mBg = null;
    target.parent = null;

    this.target = null;
  }
}
