/*
 * Shows two tabs, an unanswered list and an answered list, each backed by a fragment paged in a
 * ViewPager and labelled by a TabLayout. initComponent creates both fragments, stores them in tab
 * order and then calls initView. initView attaches the adapter and links the tabs, so tabLayout
 * and viewPager must already refer to the layout's views at that point.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.fragment.AnswerNoFrt;
import com.dalrevex.panoramic.view.fragment.AnsweredFrt;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SurveyListActivity extends BaseActivity {


    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Labels are read by position, so index 0 (unanswered) must stay aligned with answerNoFrt and
     * index 1 with answeredFrt in fragments.
     */
    private String[] titles = new String[]{"未回复", "已回复"};

    private AnswerNoFrt answerNoFrt;
    private AnsweredFrt answeredFrt;

    private List<BaseFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_survey_list);

    }

    @Override
    protected void findWidgets() {
    }

    @Override
    protected void initComponent() {
        answeredFrt = new AnsweredFrt();
        answerNoFrt = new AnswerNoFrt();

        fragments = new ArrayList<>();

        // The insertion order decides which fragment sits under which title. Swapping these two
        // lines without swapping titles mislabels the tabs.
        fragments.add(answerNoFrt);
        fragments.add(answeredFrt);

        initView();
    }

    private void initView() {
        viewPager.setCurrentItem(0);
        // Every page callback is empty, so page changes trigger no extra work here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // getCount and getItem both read fragments, so the list must be filled before this adapter
        // is set.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Builds one tab per adapter page, using getPageTitle for its text. It is called after
        // setAdapter so the tabs come from this adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

}
