/*
 * Searches news by keyword and shows paged results in a pull-to-refresh list. Pressing the
 * keyboard search action hides the keyboard, shows the list, resets page to 1 and calls getData,
 * which requests one page through the HTTP proxy with the trimmed query text. The page field is
 * the shared state: onRefresh resets it, onLoadMore increments it before fetching, newsInfoList
 * uses it to choose how rows reach the adapter, and showErrorMessage uses it to decide whether to
 * clear the list. Tapping a row opens InformationDetailsAty with that row's id.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.NewsInfoListBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

public class InformationSearchAty extends BaseActivity implements XListView.IXListViewListener {


    EditText etContent;
    XListView mListView;

    /**
     * Current page, starting at 1; read by newsInfoList and showErrorMessage to tell a fresh
     * search from a load-more.
     */
    private int page = 1;
    private BaseQuickAdapter<NewsInfoListBean.RowsBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_information_search);
    }

    @Override
    protected void findWidgets() {
        mListView.setXListViewListener(this);
        // Load-more starts disabled here and is disabled again on any error.
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<NewsInfoListBean.RowsBean>(this, mListView, R.layout.item_information) {
            @Override
            public void convert(BaseViewHolder holder, NewsInfoListBean.RowsBean bean) {
                holder.setImageByUrl(R.id.ivPic , CommonUtils.getImg(bean.getLogo()) , R.mipmap.nodata_pic , R.mipmap.nodata_pic);
                holder.setText(R.id.tvTitle , bean.getTitle());
                holder.setText(R.id.tvTime , bean.getCreateTime());
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(InformationSearchAty.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    mListView.setVisibility(View.VISIBLE);
                    // A new search always starts from the first page, so its response goes down
                    // the page-1 path in newsInfoList.
                    page = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewsInfoListBean.RowsBean bean = (NewsInfoListBean.RowsBean) parent.getItemAtPosition(position);
                IntentUtils.startAtyWithSingleParam(InformationSearchAty.this, InformationDetailsAty.class,"id",bean.getId());
            }
        });
    }


    protected void getData() {
        // Passes the two fixed values "1" and "10", the current page as a string (page 3 becomes
        // "3"), and the trimmed search text, which is empty if the box is blank.
        ProxyUtils.getHttpProxy().newsInfoList(this, "1", "10", page + "", etContent.getText().toString().trim());
    }

    /**
     * Page 1 goes to the adapter's pullRefresh and any later page to pullLoadCommon, so a refresh
     * after loading page 3 is handled as a first page again.
     */
    protected void newsInfoList(NewsInfoListBean bean) {
        if (page == 1) {
            adapter.pullRefresh(bean.getRows());
        } else {
            adapter.pullLoadCommon(bean.getRows());
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so getData asks for the next page; after page 1, a
        // load-more requests page 2.
        page++;
        getData();
    }

    @Override
    protected void showErrorMessage(Integer errorCode, String errorMessage) {
        super.showErrorMessage(errorCode, errorMessage);
        mListView.setPullLoadEnable(false);
        // Only a failed first-page request stops the refresh indicator and empties the list; a
        // failed later page leaves the rows already shown.
        if (page == 1) {
            mListView.stopRefresh();
            adapter.clear();
        }
    }
}
