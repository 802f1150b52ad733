/*
 * Shows the user's saved items in two swipeable pages, a video list and a PPT list, whose tabs are
 * tied to one ViewPager. The selected page index is kept in tbPos. The clear button and
 * deleteAllCollection both read it to decide which list a clear-all request and its result apply
 * to. Clearing first checks the current fragment's getData() count. Zero shows a one-button
 * notice; otherwise a confirm dialog sends the delete request with "0" for videos or "1" for PPT.
 * Leaving by the back button or by system back releases all video players before finishing.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.fragment.CollectPptFrt;
import com.dalrevex.panoramic.view.fragment.CollectVideoFrt;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseFragment;
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;
import com.dalrevex.panoramic.view.widget.PagerSlidingTabStrip;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/*************************************************
 * <p>
 * 收藏列表页面
 *************************************************/
public class CollectListAty extends BaseActivity {
  
  /**
   * These bound views are filled in by CollectListAty_ViewBinding, so they must stay non-private
   * and are null until binding runs.
   */
  @BindView(R.id.tabLayout)
  PagerSlidingTabStrip tabLayout;
  @BindView(R.id.tvClear)
  TextView tvClear;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  
  /**
   * Pages are listed in pager order, with index 0 the video fragment and index 1 the PPT fragment.
   * title holds the tab labels at the same indexes and needs at least as many entries, because
   * getCount counts fragments while getPageTitle indexes title.
   */
  private List<BaseFragment> fragments;
  private CollectVideoFrt collectVideoFrt;
  private CollectPptFrt collectPptFrt;
  private String[] title = {"视频", "PPT"};
  /**
   * Index of the selected page, changed only in onPageSelected; it starts at 0 to match
   * setCurrentItem(0).
   */
  private int tbPos = 0;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.onCreateView(R.layout.activity_collect_list);
  }
  
  @Override
  protected void findWidgets() {
  
  }
  
  @Override
  protected void initComponent() {
    fragments = new ArrayList<>();
    collectVideoFrt = new CollectVideoFrt();
    fragments.add(collectVideoFrt);
    collectPptFrt = new CollectPptFrt();
    fragments.add(collectPptFrt);
    // The adapter hands out the two prebuilt fragment instances by position instead of creating
    // new ones, so the activity keeps direct references for getData and clear.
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
    // The tab strip reads its labels from the pager's adapter, so the adapter has to be set before
    // the strip is linked.
    tabLayout.setViewPager(viewPager);
    viewPager.setCurrentItem(0);
  }
  
  @Override
  protected void initListener() {
    // The page listener is set on the tab strip, which was linked to the pager just above.
    tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      
      }
      
      @Override
      public void onPageSelected(int position) {
        tbPos = position;
        // Moving to the PPT page stops any video still playing on the video page.
        if (position == 1) {
          JCVideoPlayer.releaseAllVideos();
        }
      }
      
      @Override
      public void onPageScrollStateChanged(int state) {
      
      }
    });
  }
  
  @Override
  public void onBackClick(View view) {
    // Both back paths go through goMain, so playback is released before the activity finishes.
    goMain();
  }
  
  @Override
  public void onBackPressed() {
    goMain();
  }
  
  @OnClick({R.id.lvSearch, R.id.tvClear})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.lvSearch:
        IntentUtils.startAty(this, AcademicSearchAty.class);
        break;
      case R.id.tvClear:
        // The clear action applies to the list on the tab selected at the moment of the click.
        switch (tbPos) {
          case 0:
            // A count of zero means there is nothing to clear, so only an informational dialog
            // with a single button is shown and no request is sent.
            if (collectVideoFrt.getData() == 0) {
              RLAlertDialog rl = new RLAlertDialog(CollectListAty.this, "提示", "您没有可以清空的消息", "确定", "", new RLAlertDialog.Listener() {
                @Override
                public void onRightClick() {
                
                }
                
                @Override
                public void onLeftClick() {
                
                }
              });
              rl.show();
            } else {
              RLAlertDialog rl = new RLAlertDialog(CollectListAty.this, "提示", "是否清空所有收藏", "取消", "确定", new RLAlertDialog.Listener() {
                @Override
                public void onRightClick() {
                  // Only the right-hand confirm button sends the request; the type argument "0"
                  // selects video favorites.
                  ProxyUtils.getHttpProxy().deleteAllCollection(CollectListAty.this, SessionUtils.getToken(), "0");
                }
                
                @Override
                public void onLeftClick() {
                
                }
              });
              rl.show();
            }
            break;
          case 1:
            if (collectPptFrt.getData() == 0) {
              RLAlertDialog rl = new RLAlertDialog(CollectListAty.this, "提示", "您没有可以清空的消息", "确定", "", new RLAlertDialog.Listener() {
                @Override
                public void onRightClick() {
                
                }
                
                @Override
                public void onLeftClick() {
                
                }
              });
              rl.show();
            } else {
              RLAlertDialog rl = new RLAlertDialog(CollectListAty.this, "提示", "是否清空所有收藏", "取消", "确定", new RLAlertDialog.Listener() {
                @Override
                public void onRightClick() {
                  // The type argument "1" selects PPT favorites.
                  ProxyUtils.getHttpProxy().deleteAllCollection(CollectListAty.this, SessionUtils.getToken(), "1");
                }
                
                @Override
                public void onLeftClick() {
                
                }
              });
              rl.show();
            }
            break;
        }
        
        break;
    }
  }
  
  /**
   * Handles the clear-all result by showing a success toast and then emptying the fragment that
   * matches tbPos as it stands when this method runs.
   */
  protected void deleteAllCollection(CodeBean entity) {
    ToastUtils.custom("清除成功");
    switch (tbPos) {
      case 0:
        collectVideoFrt.clear();
        break;
      case 1:
        collectPptFrt.clear();
        break;
    }
  }
  
  protected void goMain() {
    // Releases every player before finishing, so no video keeps playing after the page closes.
    JCVideoPlayer.releaseAllVideos();
    finish();
  }
  
}
