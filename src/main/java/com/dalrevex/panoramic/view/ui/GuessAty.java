/*
 * Shows a paged list of surveys and opens one when tapped. Each resume or pull-to-refresh resets
 * page to 1 and reloads; load-more increments page, and surveyInfo replaces the list on page 1 but
 * appends on later pages. Each row's status label and visible views come from the join flag and
 * the start and end times, compared with the current clock. A tap sends an unjoined survey to
 * GuessDetailsAty with a state that decides whether answering is allowed, and a joined one to
 * GuessHistoryAty. showErrorMessage routes error -999 to login and otherwise stops the list.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.SurveyInfoListBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.DateUtil;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

public class GuessAty extends BaseActivity implements XListView.IXListViewListener {


    XListView mListView;


    /**
     * One-based page number; surveyInfo and showErrorMessage read it to tell a first page from a
     * later one.
     */
    private int page = 1;
    private BaseQuickAdapter<SurveyInfoListBean.RowsBean> adapter;
    /**
     * Passed to GuessDetailsAty as "state": 1 lets the survey be answered, 0 means view only.
     */
    private int state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_guess);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 on every resume makes a return from a survey reload the first page
        // and replace the list, so changed join status shows.
        page = 1;
        getData();
    }

    @Override
    protected void findWidgets() {
        // Load-more starts off; showErrorMessage also turns it off, so onLoadMore runs only if it
        // is enabled elsewhere.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
    }

    protected void getData() {
        // Asks for 10 rows per page, with the page number sent as a string.
        ProxyUtils.getHttpProxy().surveyInfo(this, SessionUtils.getToken(), "10", "" + page);
    }

    protected void surveyInfo(SurveyInfoListBean bean) {
        // The first page replaces the adapter's rows, so refreshing never duplicates entries; any
        // later page is appended.
        if (page == 1) {
            adapter.pullRefresh(bean.getRows());
        } else {
            adapter.pullLoadCommon(bean.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<SurveyInfoListBean.RowsBean>(this, mListView, R.layout.item_guess) {
            @Override
            public void convert(BaseViewHolder helper, SurveyInfoListBean.RowsBean item) {

                helper.setImageByUrl(R.id.ivPic, CommonUtils.getImg(item.getLogo()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
                long startTime = 0;

                // getJoin must be non-null; "0" means not joined and shows the top frame, while
                // any other value shows the status views and second image.
                if (item.getJoin().equals("0")) {

                    helper.getView(R.id.fvTop).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rvStatus).setVisibility(View.GONE);
                    //未参与
                    if (item.getStartTime() == null) {
                        helper.setText(R.id.tvStatus1, "未参与");

                    } else {
                        startTime = DateUtil.getTimeStamp(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                        long endTime = DateUtil.getTimeStamp(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                        // Example: with start an hour ago and end yesterday, both times are past
                        // and the label is "已结束"; if end is still ahead the label stays "未参与".
                        if (startTime < System.currentTimeMillis()) {
                            if (endTime < System.currentTimeMillis()) {
                                //已过期
                                helper.setText(R.id.tvStatus1, "已结束");
                            } else {
                                //未参与
                                helper.setText(R.id.tvStatus1, "未参与");
                            }
                        } else {
                            // In this branch start is not in the past, so only a start exactly
                            // equal to the current millisecond falls to the "未参与" label.
                            if (startTime > System.currentTimeMillis()) {
                                //未开始
                                helper.setText(R.id.tvStatus1, "未开始");
                            } else {
                                //未参与
                                helper.setText(R.id.tvStatus1, "未参与");
                            }

                        }
                    }
                    helper.getView(R.id.ivPic1).setVisibility(View.GONE);
                } else {
                    long endTime = 0;
                    if (item.getEndTime() == null) {
                        helper.setText(R.id.tvStatus1, "已参与");
                    } else {
                        endTime = DateUtil.getTimeStamp(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                        // For a joined survey an end time still ahead shows "未开始", and an end
                        // already past or absent shows "已参与".
                        if (endTime > System.currentTimeMillis()) {
                            //未到
                            helper.setText(R.id.tvStatus1, "未开始");
                        } else {
                            //已参与
                            helper.setText(R.id.tvStatus1, "已参与");
                        }
                    }
                    helper.getView(R.id.fvTop).setVisibility(View.GONE);
                    helper.getView(R.id.rvStatus).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ivPic1).setVisibility(View.VISIBLE);
                }

            }
        };

        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SurveyInfoListBean.RowsBean item = (SurveyInfoListBean.RowsBean) parent.getItemAtPosition(position);

                // Mirrors the row labels: open surveys get state 1, surveys that have ended or not
                // yet started get 0, and a missing start time counts as open.
                if (item.getJoin().equals("0")) {
                    //未参与

                    if (item.getStartTime() == null) {
                        state = 1;
                    } else {
                        long startTime = DateUtil.getTimeStamp(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                        if (startTime < System.currentTimeMillis()) {
                            //已开始：未结束的可以作答，已结束的只能查看
                            long endTime = DateUtil.getTimeStamp(item.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                            // Example: start yesterday and end tomorrow gives state 1 so the
                            // survey can be answered; an end yesterday gives 0, view only.
                            state = endTime < System.currentTimeMillis() ? 0 : 1;
                        } else {
                            if (startTime > System.currentTimeMillis()) {
                                //未开始
                                state = 0;
                            } else {
                                state = 1;
                            }

                        }

                    }
                    ParamUtils paramUtils = ParamUtils.build();
                    paramUtils.put("state", state);
                    paramUtils.put("id", item.getId());
                    // The state chosen above and the survey id travel to GuessDetailsAty, which
                    // reads "state" and "id" from its intent.
                    IntentUtils.startAtyWithParams(GuessAty.this, GuessDetailsAty.class, paramUtils.create());
                } else {
                    //已参与
                    IntentUtils.startAtyWithSingleParam(GuessAty.this, GuessHistoryAty.class, "id", item.getId());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page; surveyInfo then appends because page is no longer 1.
        page++;
        getData();
    }

    @Override
    protected void showErrorMessage(Integer errorCode, String errorMessage) {
        super.showErrorMessage(errorCode, errorMessage);

        // Error -999 opens LoginAty with from=3 and leaves the list as it was.
        if (errorCode == -999) {
            IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 3);
        } else {
            mListView.setPullLoadEnable(false);
            // A failed first page stops the refresh indicator and empties the list so old rows are
            // not left on screen.
            if (page == 1) {
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }
}
