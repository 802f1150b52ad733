/*
 * Shows a two-page swipeable screen whose pages are a ConsultNotFrt and a ConsultEndFrt, each
 * under a tab labelled from title. initComponent builds the fragment list, sets a
 * FragmentPagerAdapter on viewPager and then links tabLayout to that pager. It needs tabLayout and
 * viewPager to be non-null when it runs, and MeConsultAty_ViewBinding is what assigns them.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.fragment.ConsultEndFrt;
import com.dalrevex.panoramic.view.fragment.ConsultNotFrt;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的咨询
 */
public class MeConsultAty extends BaseActivity {


    /**
     * Pages in display order; index i here pairs with title[i], so both must keep the same length
     * or getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private List<BaseFragment> fragments;
    private String[] title = {"未咨询", "已咨询"};
    /**
     * 未咨询
     */
    private ConsultNotFrt consultNotFrt;
    /**
     * 咨询完成
     */
    private ConsultEndFrt consultEndFrt;
    /**
     * Package-private so MeConsultAty_ViewBinding can assign it from the inflated layout; null
     * until that binding runs.
     */
    PagerSlidingTabStrip tabLayout;
    ViewPager viewPager;

    /**
     * Empty because the two view fields are filled by MeConsultAty_ViewBinding, not here.
     */
    @Override
    protected void findWidgets() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_consult layout must contain the tabLayout and viewPager ids, or the binding
        // fails to find them.
        onCreateView(R.layout.activity_consult);
    }

    @Override
    protected void initComponent() {

        fragments = new ArrayList<>();
        consultNotFrt = new ConsultNotFrt();
        fragments.add(consultNotFrt);
        consultEndFrt = new ConsultEndFrt();
        fragments.add(consultEndFrt);
        // getItem returns the pre-built instances, so consultNotFrt and consultEndFrt refer to the
        // very objects the pager shows.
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
        // Called after setAdapter so the pager already has the adapter that supplies getPageTitle.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

}
