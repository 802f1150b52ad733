/*
 * Shows the user's messages page by page in an XListView, ten per request, and lets the user clear
 * them all. asyncRetrive asks the HTTP proxy for the current page; msgList receives a loaded
 * MsgListBean and replaces the rows when page is 1 or appends them otherwise, while failures
 * arrive in showErrorMessage. onRefresh and onLoadMore adjust page and request again. A click on
 * tvEmptying, wired by MsgListAty_ViewBinding, reaches onViewClicked, which confirms before asking
 * the proxy to delete everything, and msgDeleteAll then empties the adapter.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.MsgListBean;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;
import com.dalrevex.panoramic.view.widget.XListView;

import java.util.List;

/**
 * 消息列表
 */
public class MsgListAty extends BaseActivity implements XListView.IXListViewListener {
    /**
     * Built in initComponent; msgList, showErrorMessage, onViewClicked and msgDeleteAll all use
     * it, so it must exist before any of them runs.
     */
    private BaseQuickAdapter<MsgListBean.RowsBean> adapter;
    /**
     * One-based page number sent with each request; onRefresh resets it to 1 and onLoadMore
     * increments it.
     */
    private int page = 1;
    XListView mListView;
    TextView tvEmptying;
    /**
     * Read from the "from" extra, default 0; showErrorMessage passes 0 to LoginAty when it is 0
     * and 4 for any other value.
     */
    private int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_msg_list);
    }

    @Override
    protected void findWidgets() {
        from = getIntent().getIntExtra("from", 0);
        // Load-more starts disabled; showErrorMessage also disables it.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
    }

    @Override
    protected void asyncRetrive() {
        // Page size is fixed at "10"; page is sent as a decimal string, so page 3 becomes "3".
        ProxyUtils.getHttpProxy().msgList(this, SessionUtils.getToken(), "10", "" + page);
    }

    /**
     * 获取消息
     *
     * @param bean
     */
    protected void msgList(MsgListBean bean) {
        // Page 1 means a fresh load, so its rows replace the list; later pages, such as page 2
        // after one onLoadMore, are appended.
        if (page == 1) {
            adapter.pullRefresh(bean.getRows());
        } else {
            adapter.pullLoadCommon(bean.getRows());
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<MsgListBean.RowsBean>(this, mListView, R.layout.item_msg_list) {
            @Override
            public void convert(BaseViewHolder holder, MsgListBean.RowsBean item) {
                holder.setText(R.id.tvTime, item.getCreateTime());
                holder.setText(R.id.tvName, item.getPhysucalOrder().getCheckRealName());
                holder.setText(R.id.tvItems, item.getPhysucalOrder().getPhysucalName());
                holder.setText(R.id.tvCentre, item.getPhysucalOrder().getCompany().getName());
                holder.setText(R.id.tvTitle, item.getTitle());
                holder.setText(R.id.tvContent, item.getContent());

                // The listener captures item, so each row's details control opens the order of the
                // row it was bound with.
                holder.setOnClickListener(R.id.tvDetails, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // State "4" goes to the report branch and every other state to
                        // SubscribeDetails.
                        if (item.getPhysucalOrder().getState().equals("4")) {
                            // User type "5" gets a toast instead of the report screen.
                            if (SessionUtils.getUserType().equals("5")) {
                                ToastUtils.custom("非医疗人员不能查看预约报告");
                            } else {
                                // Sends the id of the first entry in the order's report list, so
                                // that list must hold at least one entry, together with the
                                // message id.
                                List<ParamUtils.NameValue> p1 = ParamUtils
                                        .build()
                                        .put("id", item.getPhysucalOrder().getCheckReportList().get(0).getId())
                                        .put("msgId", item.getId())
                                        .create();
                                IntentUtils.startAtyWithParams(mContext, ReportDetailsAty.class, p1);
                            }
                        } else {
                            List<ParamUtils.NameValue> p = ParamUtils
                                    .build()
                                    .put("id", item.getPhysucalOrder().getId())
                                    .put("msgId", item.getId())
                                    .create();
                            // Sends the order's own id, not a report id, together with the message
                            // id.
                            IntentUtils.startAtyWithParams(MsgListAty.this, SubscribeDetails.class, p);
                        }
                    }
                });
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next msgList call replace rows rather than append them.
        page = 1;
        asyncRetrive();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request so it asks for the next page and msgList appends the result.
        page++;
        asyncRetrive();
        // stopLoadMore is called right after asyncRetrive returns, not in msgList.
        mListView.stopLoadMore();
    }

    @Override
    protected void showErrorMessage(Integer code, String msg) {
        // -999 opens LoginAty with "from" 0 or 4 depending on the field; any other code disables
        // load-more and, on page 1, stops the refresh indicator and clears the list.
        if (code == -999) {
            if (from == 0) {
                IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 0);
            } else {
                IntentUtils.startAtyWithSingleParam(this, LoginAty.class, "from", 4);
            }
        } else {
            mListView.setPullLoadEnable(false);
            if (page == 1) {
                // Only on page 1; a failed later page leaves the rows already shown in place.
                mListView.stopRefresh();
                adapter.clear();
            }
        }
    }

    public void onViewClicked() {
        // With no rows, only an informational dialog appears and nothing is sent; otherwise a
        // confirm dialog sends the delete only from onRightClick, the button given the fifth
        // argument.
        if (adapter.getmDatas().size() == 0) {
            new RLAlertDialog(this, "提示", "您没有可以清空的消息", "确定", "", new RLAlertDialog.Listener() {
                @Override
                public void onRightClick() {
                }

                @Override
                public void onLeftClick() {
                }
            }).show();
        } else {
            new RLAlertDialog(this, "提示", "是否清空所有消息", "取消", "确定", new RLAlertDialog.Listener() {
                @Override
                public void onRightClick() {
                    // MsgListAty.this is needed because a bare this here would be the dialog
                    // listener.
                    ProxyUtils.getHttpProxy().msgDeleteAll(MsgListAty.this, SessionUtils.getToken());
                }

                @Override
                public void onLeftClick() {
                }
            }).show();
        }
    }

    /**
     * 删除消息列表
     *
     * @param bean
     */
    protected void msgDeleteAll(CodeBean bean) {
        // Clears the local rows without requesting again, so the list stays empty until the next
        // load.
        ToastUtils.custom("清除成功");
        adapter.clear();
    }

}
