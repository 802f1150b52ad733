/*
 * Shows a swipeable full-screen gallery of the images named in the "list" extra, opening at the
 * "position" extra. findWidgets reads both extras and gives the pager a SamplePagerAdapter, which
 * builds one zoomable PhotoView per entry and loads it with ImageLoader. initListener then moves
 * to the start page and keeps pos in step with scrolling.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.UnionApplication;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.HackyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class CloudImagesAty extends BaseActivity {

    private ArrayList<String>     imgs;
    private HackyViewPager        mViewPager;
    private static final String   ISLOCKED_ARG = "isLocked";
    private MenuItem              menuLockItem;
    /**
     * Starts as the requested page and afterwards follows the page reported while scrolling.
     */
    private int                   pos          = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_cloud_images);
    }

    @Override
    protected void findWidgets() {

        imgs = getIntent().getStringArrayListExtra("list");
        pos = getIntent().getIntExtra("position", 0);
        mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(new SamplePagerAdapter());
    }

    @Override
    protected void initListener() {
        // Relies on the adapter set in findWidgets, because ViewPager ignores a move while it has
        // no pages.
        mViewPager.setCurrentItem(pos);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe this is the leftmost visible page, so pos can change before the
                // swipe settles.
                pos = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initComponent() {
    }

    class SamplePagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // Requires the "list" extra, since imgs is null without it.
            return imgs.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // nodata_pic is passed for both image arguments of the display options.
            ImageLoader.getInstance().displayImage(imgs.get(position), photoView, UnionApplication.getSimpleOptions(R.mipmap.nodata_pic, R.mipmap.nodata_pic));
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT,
                    ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are added to the container in instantiateItem and removed here. Each view is
            // its own page key, which is why isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
