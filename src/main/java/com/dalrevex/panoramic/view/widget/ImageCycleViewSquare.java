/*
 * Shows rows as pages of a ViewPager that advance on their own in a loop, with dots at the bottom
 * marking the current page. showRows builds one image page and one dot per row, gives the pages to
 * a fresh adapter and starts the timer. The timer posts mCycleRunnable, which moves to the next
 * page and reposts itself. A finger drag pauses the timer and returning to idle restarts it;
 * attaching to a window starts it and detaching stops it. createPage, displayPage and onPageClick
 * are the hooks a subclass replaces.
 */
package com.dalrevex.panoramic.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrevex.panoramic.model.bean.SlideshowBean;
import com.dalrevex.panoramic.view.ui.base.BasePagerAdapter;
import com.dalrevex.panoramic.tools.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每 3 秒自动切换，底部圆点指示当前页；图片的加载和点击交给 ImageCycleViewListener
 */
public class ImageCycleViewSquare extends FrameLayout {

    /**
     * Milliseconds between automatic page changes.
     */
    private static final long CYCLE_DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    /**
     * Pages in row order. Their count decides whether the timer runs and the dots show, since with
     * one page or none there is nothing to cycle to.
     */
    private final List<ImageView> mPages = new ArrayList<>();
    private ImageCycleViewListener mListener;

    private final Runnable mCycleRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                // Wraps from the last page to the first: with 4 pages, page 3 goes to (3+1)%4 = 0.
                // startCycle then schedules the next step.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size(), true);
                startCycle();
            }
        }
    };

    public ImageCycleViewSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 手指拖动时暂停轮播
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    removeCallbacks(mCycleRunnable);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startCycle();
                }
            }
        });
    }

    /**
     * The listener is stored before showRows because displayPage calls it while the pages are
     * built.
     */
    public void setImageResources(List<SlideshowBean.RowsBean> rows, ImageCycleViewListener listener) {
        mListener = listener;
        showRows(rows);
    }

    protected void showRows(final List<SlideshowBean.RowsBean> rows) {
        // Stopping the timer first keeps the old runnable from paging through a list that is being
        // rebuilt.
        removeCallbacks(mCycleRunnable);
        mPages.clear();
        mIndicator.removeAllViews();
        for (int i = 0; i < rows.size(); i++) {
            // Copied into final locals so each page's click handler reports its own row and
            // position.
            final int position = i;
            final SlideshowBean.RowsBean row = rows.get(i);
            final ImageView imageView = createPage();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPageClick(position, imageView, row);
                }
            });
            displayPage(row, imageView);
            mPages.add(imageView);

            View dot = new View(getContext());
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotLp.leftMargin = dotLp.rightMargin = dp(3);
            mIndicator.addView(dot, dotLp);
        }
        // Dots are hidden when there is a single page.
        mIndicator.setVisibility(mPages.size() > 1 ? VISIBLE : GONE);
        BasePagerAdapter adapter = new BasePagerAdapter();
        mViewPager.setAdapter(adapter);
        // Copied into a List<View> because a List<ImageView> cannot be passed where a List<View>
        // is expected.
        adapter.refreshViews(new ArrayList<View>(mPages));
        // Marks the first dot as current for the new set of pages.
        selectIndicator(0);
        startCycle();
    }

    protected ImageView createPage() {
        return new ImageView(getContext());
    }

    protected void displayPage(SlideshowBean.RowsBean row, ImageView imageView) {
        // The listener loads the image; this view only passes it the row's logo, run through
        // CommonUtils.getImg.
        mListener.displayImage(CommonUtils.getImg(row.getLogo()), imageView);
    }

    protected void onPageClick(int position, View imageView, SlideshowBean.RowsBean row) {
        // Reports the row's id.
        mListener.onImageClick(position, imageView, row.getId());
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Each call builds a new oval for every dot: solid white for the current page and
            // half-transparent white (alpha 0x80) for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private void startCycle() {
        // Removing first leaves at most one pending runnable, so repeated calls do not speed up
        // the cycle.
        removeCallbacks(mCycleRunnable);
        if (mPages.size() > 1) {
            postDelayed(mCycleRunnable, CYCLE_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer when the view is shown again, since detaching cleared it.
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending runnable stops the loop while the view is off the window.
        removeCallbacks(mCycleRunnable);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Converts dp to pixels rounded to the nearest pixel: 3dp at density 1.5 is 4.5, plus 0.5
        // gives 5.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface ImageCycleViewListener {
        /**
         * 加载图片
         */
        void displayImage(String imageURL, ImageView imageView);

        /**
         * 点击图片，id 为该条轮播的 id
         */
        void onImageClick(int position, View imageView, String id);
    }
}
