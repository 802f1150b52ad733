/*
 * My-clients screen with two tabs of client lists, unfinished and finished. Each list is a
 * fragment in a ViewPager, and the tab strip shows titles taken from title by position. The search
 * icon opens SearchClientAty.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.view.fragment.ClientCompleteFrt;
import com.dalrevex.panoramic.view.fragment.ClientNotFrt;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 我的客户
 */
public class MeClientAty extends BaseActivity {
    PagerSlidingTabStrip tabLayout;
    ImageView ivSearch;
    ViewPager viewPager;
    /**
     * Titles line up by index with fragments. Both must have the same length, or getPageTitle goes
     * out of range.
     */
    private String[] title = {"未完成", "已完成"};

    private List<BaseFragment> fragments;
    private ClientNotFrt clientNotFrt;
    private ClientCompleteFrt clientCompleteFrt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_client);
    }

    @Override
    protected void findWidgets() {
    }

    @Override
    protected void initComponent() {
        // The two fragments are created once and kept in the list, and getItem returns these same
        // instances for positions 0 and 1.
        fragments = new ArrayList<>();
        clientNotFrt = new ClientNotFrt();
        fragments.add(clientNotFrt);
        clientCompleteFrt = new ClientCompleteFrt();
        fragments.add(clientCompleteFrt);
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
        // The tab strip reads the pager's adapter, so it is attached only after setAdapter.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Called by the binding for a click on ivSearch. It takes no view because only that view is
     * routed here.
     */
    public void onViewClicked() {
        IntentUtils.startAty(MeClientAty.this, SearchClientAty.class);
    }
}
