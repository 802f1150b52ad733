/*
 * Searches centers by name through a paged list. Pressing search on the keyboard hides it, shows
 * the list and requests page 1 with the trimmed box text; pull-to-refresh restarts at page 1 and
 * load-more asks for the next page. companyList applies a reply, replacing the rows for page 1 and
 * appending otherwise, and showErrorMessage handles a failure. All of these share page, so it must
 * be set before getData runs.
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
import com.dalrevex.panoramic.model.bean.CompanyListBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.ParamUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.XListView;

/**
 * 首页搜索：按名称搜索中心
 */
public class SearchListAty extends BaseActivity implements XListView.IXListViewListener {

    EditText etContent;
    XListView mListView;

    /**
     * One-based page index sent with each request; companyList and showErrorMessage read it again
     * to decide whether a reply replaces or extends the list.
     */
    private int page = 1;
    private BaseQuickAdapter<CompanyListBean.RowsBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_search_list);
    }

    @Override
    protected void findWidgets() {
        etContent = findView(R.id.etContent);
        mListView = findView(R.id.mListView);
        mListView.setXListViewListener(this);
        // Load-more starts disabled, so at first only pull-to-refresh can trigger a request from
        // the list.
        mListView.setPullLoadEnable(false);
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<CompanyListBean.RowsBean>(this, mListView, R.layout.item_first_pager) {
            @Override
            public void convert(BaseViewHolder holder, CompanyListBean.RowsBean item) {
                holder.setText(R.id.tvName, item.getName());
                holder.setText(R.id.tvTitle, item.getSummary());
                holder.setImageByUrl(R.id.ivPic, CommonUtils.getImg(item.getImg()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
            }
        };
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action leaves
                // the editor's default behaviour in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mListView.setVisibility(View.VISIBLE);
                    // A new search restarts at page 1 so its results replace the earlier search's
                    // rows instead of being appended.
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
                // 与首页中心列表相同的参数
                CompanyListBean.RowsBean item = (CompanyListBean.RowsBean) parent.getItemAtPosition(position);
                IntentUtils.startAtyWithParams(SearchListAty.this, CenterIntroduceAty.class, ParamUtils.build()
                        .put("id", item.getId())
                        .put("img", CommonUtils.getImg(item.getImg()))
                        .put("title", item.getName())
                        .put("name", item.getSummary())
                        .put("lan", item.getLat())
                        .put("lon", item.getLon()).create());
            }
        });
    }

    protected void getData() {
        // Asks for pages of 10 rows with the page as a string and the trimmed keyword; e.g. page 2
        // with " heart " sends "10", "2" and "heart".
        ProxyUtils.getHttpProxy().companyList(this, "10", page + "", etContent.getText().toString().trim());
    }

    protected void companyList(CompanyListBean bean) {
        // Page 1 replaces the adapter's rows through pullRefresh; later pages append through
        // pullLoadCommon. After one onLoadMore page is 2, so rows are appended.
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
        // The page is advanced before the request, so the reply is treated as a later page and
        // appended.
        page++;
        getData();
    }

    @Override
    protected void showErrorMessage(Integer code, String message) {
        super.showErrorMessage(code, message);
        // Any failure turns load-more off; a first-page failure also stops the refresh indicator
        // and clears the rows so results of an earlier search are not left showing.
        mListView.setPullLoadEnable(false);
        if (page == 1) {
            mListView.stopRefresh();
            adapter.clear();
        }
    }
}
