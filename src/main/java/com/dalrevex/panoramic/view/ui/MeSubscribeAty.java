/*
 * Shows five swipeable pages, SubyFrt, RegisteredFrt, CheckedFrt, ReportedFrt and CancelledFrt,
 * under an AdvancedPagerSlidingTabStrip whose labels come from title. initComponent creates the
 * fragments, lists them in that order, sets a FragmentPagerAdapter on viewPager and ties the strip
 * to it. initListener registers a page-change listener on the strip that records the selected
 * index in tbPos. Both methods dereference tabLayout and viewPager, which
 * MeSubscribeAty_ViewBinding assigns.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.fragment.CancelledFrt;
import com.dalrevex.panoramic.view.fragment.CheckedFrt;
import com.dalrevex.panoramic.view.fragment.RegisteredFrt;
import com.dalrevex.panoramic.view.fragment.ReportedFrt;
import com.dalrevex.panoramic.view.fragment.SubyFrt;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.widget.tap_strip.AdvancedPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 我的预约.
 */
public class MeSubscribeAty extends BaseActivity {

    /**
     * Index i must match title[i]; both hold five entries, and getPageTitle indexes title directly
     * with the pager position.
     */
    private List<BaseFragment> fragments;

    private String[] title = {"已预约", "已登记", "已检查", "已报告", "已取消"};
    /**
     * 已预约
     */
    private SubyFrt subyFrt;
    /**
     * 已登记
     */
    private RegisteredFrt registeredFrt;
    /**
     * 已检查
     */
    private CheckedFrt checkedFrt;

    /**
     * 已报告
     */
    private ReportedFrt reportedFrt;

    /**
     * 已取消
     */
    private CancelledFrt cancelledFrt;

    //当前选中了那个tag
    private int tbPos = 1;

    /**
     * Package-private so the binding class can set it; the page-change listener is attached to
     * this strip, not to viewPager.
     */
    AdvancedPagerSlidingTabStrip tabLayout;
    ViewPager viewPager;

    @Override
    protected void findWidgets() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_me_subscribe);
    }

    @Override
    protected void initComponent() {

        // Each fragment is built once here; getItem hands back these same instances instead of
        // creating new ones.
        subyFrt = new SubyFrt();
        registeredFrt = new RegisteredFrt();
        checkedFrt = new CheckedFrt();
        reportedFrt = new ReportedFrt();
        cancelledFrt = new CancelledFrt();

        // Insertion order sets page order and must line up with title: position 2, for example,
        // yields checkedFrt under the label title[2].
        fragments = new ArrayList<>();
        fragments.add(subyFrt);
        fragments.add(registeredFrt);
        fragments.add(checkedFrt);
        fragments.add(reportedFrt);
        fragments.add(cancelledFrt);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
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
        // Linked after setAdapter so the pager already has its adapter when the strip attaches.
        tabLayout.setViewPager(viewPager);
        // tbPos is set only by onPageSelected, so until that fires it holds its initial 1 rather
        // than this page's index 0.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        // Registered on the strip; of the three callbacks only onPageSelected does any work.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the selected page index, 0 to 4, in tbPos.
                tbPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
