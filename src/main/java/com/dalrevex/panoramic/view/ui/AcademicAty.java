/*
 * Shows a two-tab screen whose pages are a video fragment and a PPT fragment, paged by a ViewPager
 * and switched from a tab strip. initComponent builds the fragment list, hands it to an inline
 * FragmentPagerAdapter, links the strip to the pager and selects the first page. It relies on
 * tabLayout and viewPager having already been assigned by the view binding. Leaving the screen by
 * the back button or the back key, or switching to the PPT tab, releases every JCVideoPlayer
 * video.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.view.fragment.AcademicPptFrt;
import com.dalrevex.panoramic.view.fragment.AcademicVideoFrt;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.widget.PagerSlidingTabStrip;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class AcademicAty extends BaseActivity {
    PagerSlidingTabStrip tabLayout;
    ViewPager viewPager;

    private List<BaseFragment> fragments;
    /**
     * Titles are read by position, so their order must match the order in which initComponent adds
     * the fragments: index 0 is video and index 1 is PPT.
     */
    private String[] title = {"视频","PPT"};
    private AcademicVideoFrt collectVideoFrt;
    private AcademicPptFrt collectPptFrt;

    @Override
    protected void findWidgets() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_academic_list);
    }

    @Override
    protected void initComponent() {
        fragments = new ArrayList<>();
        collectVideoFrt = new AcademicVideoFrt();
        fragments.add(collectVideoFrt);
        collectPptFrt = new AcademicPptFrt();
        fragments.add(collectPptFrt);
        // getItem and getCount both read the fragments list and getPageTitle reads title, so a new
        // page needs both a fragment and a title at the same index.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFragment getItem(final int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        });
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the PPT page, so moving there from the video tab stops any video
                // that is playing.
                if (position == 1){
                    JCVideoPlayer.releaseAllVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void onViewClicked() {
        IntentUtils.startAty(this,AcademicSearchAty.class);
    }

    @Override
    public void onBackClick(View v) {
        goMain();
    }

    @Override
    public void onBackPressed() {
        goMain();
    }

    protected void goMain() {
        JCVideoPlayer.releaseAllVideos();
        finish();
    }
}
