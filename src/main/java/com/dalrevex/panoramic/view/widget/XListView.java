/*
 * A ListView that turns a pull-down at the top into a refresh, and a footer tap or an idle scroll
 * to the last row into a load-more, reporting both to an IXListViewListener. Touch moves grow the
 * header text's layout height, and on release that height decides between refreshing and
 * collapsing. mPullRefreshing and mPullLoading block repeat triggers until the caller calls
 * stopRefresh or stopLoadMore. The view is its own scroll listener and forwards scroll events to
 * any listener given through setOnScrollListener.
 */
package com.dalrevex.panoramic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.panoramic.R;

/**
 * 下拉刷新、上拉加载更多的ListView：头部一行用于下拉刷新，
 * 底部一行点击或列表滚动到底时加载更多
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    private final TextView mHeaderText;
    private final TextView mFooterText;
    /** 下拉超过该高度松开即刷新 */
    private final int mRefreshHeight;

    private OnScrollListener mScrollListener;
    private IXListViewListener mListener;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad;
    private boolean mPullRefreshing;
    private boolean mPullLoading;
    private float mLastY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super call is needed because the overridden setOnScrollListener only stores an
        // outside listener and would not register this view.
        super.setOnScrollListener(this);
        // 60 dp in pixels; at density 2 the threshold is 120 px.
        mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);

        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, this, false);
        mHeaderText = header.findViewById(R.id.xlistview_header_text);
        addHeaderView(header, null, false);

        View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
        mFooterText = footer.findViewById(R.id.xlistview_footer_text);
        mFooterText.setOnClickListener(v -> startLoadMore());
        addFooterView(footer, null, false);
        // The footer starts hidden and load-more stays off until the caller enables it.
        setPullLoadEnable(false);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterText.setVisibility(enable ? View.VISIBLE : View.GONE);
        // While a load is running, the loading text is kept instead of being reset to the idle
        // prompt.
        if (enable && !mPullLoading) {
            mFooterText.setText("查看更多");
        }
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mPullLoading = false;
        mFooterText.setText("查看更多");
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    private int getHeaderHeight() {
        return mHeaderText.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderText.getLayoutParams();
        // Negative heights clamp to 0, so pushing up past a collapsed header leaves it at 0.
        lp.height = Math.max(height, 0);
        mHeaderText.setLayoutParams(lp);
        // While refreshing, the header keeps its refreshing text instead of the pull prompts.
        if (!mPullRefreshing) {
            mHeaderText.setText(lp.height > mRefreshHeight ? "松开刷新数据" : "下拉刷新");
        }
    }

    private void startRefresh() {
        mPullRefreshing = true;
        setHeaderHeight(mRefreshHeight);
        mHeaderText.setText("正在刷新...");
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Both the footer tap and the scroll-to-bottom lead here, so this guard keeps overlapping
        // triggers to one onLoadMore until stopLoadMore.
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterText.setText("正在加载...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastY is -1 when no ACTION_DOWN has been seen since the last release, so the
                // first move adds nothing instead of jumping.
                float deltaY = mLastY == -1 ? 0 : ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // 在顶部下拉时拉开头部
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    // The header grows by half the finger's movement: at density 2, a header above
                    // 120 px needs a drag of about 240 px.
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / 2));
                    // Keeps the list pinned at its top row while the header grows.
                    setSelection(0);
                }
                break;
            default:
                // Every other action, including up and cancel, ends the gesture here.
                mLastY = -1;
                if (!mPullRefreshing) {
                    if (mEnablePullRefresh && getHeaderHeight() > mRefreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        // The event always reaches super, so normal scrolling keeps working during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动到底部时加载更多
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            // getCount includes the header and footer rows, so this fires once the footer row is
            // on screen.
            startLoadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
