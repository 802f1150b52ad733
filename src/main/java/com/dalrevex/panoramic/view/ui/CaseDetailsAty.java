/*
 * Shows one case, with a header of its details and images above a paged comment list, and lets the
 * user like the case or post a comment or reply. asyncRetrive requests the details and the first
 * comment page using the id from the intent. caseDetails(CaseDetailsBean) fills the header and
 * records is_praise, and commentList(CommentListBean) replaces or appends rows depending on page.
 * A like or a posted comment resets page to 1 and requests both again, so counts and list are
 * redrawn. commentId, set by tapping a comment, turns the next post into a reply.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.CaseDetailsBean;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.model.bean.CommentListBean;
import com.dalrevex.panoramic.model.bean.ImageUrlBean;
import com.dalrevex.panoramic.tools.CommonUtils;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.tools.JsonUtils;
import com.dalrevex.panoramic.tools.ProxyUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.SystemUtils;
import com.dalrevex.panoramic.tools.ToastUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;
import com.dalrevex.panoramic.view.widget.MyListView;
import com.dalrevex.panoramic.view.widget.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CaseDetailsAty extends BaseActivity implements XListView.IXListViewListener {

    /**
     * mListView, etContent, tvSend and mLlInput are assigned by CaseDetailsAty_ViewBinding; the
     * other views come from the inflated header.
     */
    XListView mListView;
    private LayoutInflater mLayoutInflater;
    private View mHeadView;
    private BaseQuickAdapter<CommentListBean.RowsBean> adapter;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvSex;
    private TextView tvAge;
    private TextView tvContent;
    private TextView tvContent1;
    private TextView tvBrowse;
    private TextView tvComment;
    private TextView tvLike;
    EditText etContent;
    TextView tvSend;
    LinearLayout mLlInput;
    private CaseDetailsBean.InfoBean infoBean;
    private BaseQuickAdapter<ImageUrlBean> gvAdapter;
    private MyListView picListView;
    /**
     * Parsed image list. It stays null until a case carries non-empty image JSON, and the picture
     * click handler reads it.
     */
    private List<ImageUrlBean> data;
    private LinearLayout lvLike;
    private ImageView ivLike;

    private boolean isButton = false;
    /**
     * Read from the intent extra "type" (default 0); the value 1 opens the screen with the comment
     * box focused and the keyboard shown.
     */
    private int type = 0;
    private String id = "";
    private int page = 1;
    /**
     * Id of the comment being answered, sent as the parent with the next post; "" means a
     * top-level comment.
     */
    private String commentId = "";
    private String likeNum = "";
    /**
     * Holds the case's getMyPoint value; "0" selects the unliked icon and decides which flag the
     * like button sends.
     */
    private String is_praise = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_case_details);
    }

    @Override
    protected void findWidgets() {
        // Loading more starts disabled here, so onLoadMore fires only if it is enabled later.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        mLayoutInflater = LayoutInflater.from(this);
        mHeadView = mLayoutInflater.inflate(R.layout.head_case_details, null);
        tvTitle = mHeadView.findViewById(R.id.tvTitle);
        tvTime = mHeadView.findViewById(R.id.tvTime);
        tvSex = mHeadView.findViewById(R.id.tvSex);
        tvAge = mHeadView.findViewById(R.id.tvAge);
        tvContent = mHeadView.findViewById(R.id.tvContent);
        tvContent1 = mHeadView.findViewById(R.id.tvContent1);
        tvBrowse = mHeadView.findViewById(R.id.tvBrowse);
        tvComment = mHeadView.findViewById(R.id.tvComment);
        tvLike = mHeadView.findViewById(R.id.tvLike);
        lvLike = mHeadView.findViewById(R.id.lvLike);
        ivLike = mHeadView.findViewById(R.id.ivLike);
        picListView = mHeadView.findViewById(R.id.myListView);

        // The header is a list header, so it scrolls together with the comments.
        mListView.addHeaderView(mHeadView);

        type = getIntent().getIntExtra("type", 0);
        // This id keys every request on the screen: details, comment list, like and comment add.
        id = getIntent().getStringExtra("id");

        if (type == 1) {
            if (type == 1) {
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus();

                InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etContent, 0);

                // show the keyboard again once the layout has settled
                etContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(etContent, 0);
                    }
                }, 998);
            }
        }
    }

    @Override
    protected void asyncRetrive() {
        caseDetails();
        commtentList();
    }

    @Override
    protected void initComponent() {
        // Each row names the commenter by login name when there is no account info, otherwise by
        // alias, falling back to phone. It shows the stored head image or the nodata_head
        // placeholder.
        adapter = new BaseQuickAdapter<CommentListBean.RowsBean>(this, mListView, R.layout.item_comment) {
            @Override
            public void convert(BaseViewHolder viewHolder, final CommentListBean.RowsBean b) {
                TextView textView = viewHolder.getView(R.id.tvContent);

                if (b.getAccoutInfo() == null) {
                    viewHolder.setText(R.id.tvName, b.getLoginName());
                    viewHolder.setImageResource(R.id.ivHead, R.mipmap.nodata_head);
                } else {
                    if (b.getAccoutInfo().getAlias() == null) {
                        viewHolder.setText(R.id.tvName, b.getAccoutInfo().getPhone());
                    } else {
                        viewHolder.setText(R.id.tvName, b.getAccoutInfo().getAlias());
                    }

                    if (b.getAccoutInfo().getHeadImg() == null) {
                        viewHolder.setImageResource(R.id.ivHead, R.mipmap.nodata_head);
                    } else {
                        viewHolder.setImageByUrl(R.id.ivHead, CommonUtils.getImg(b.getAccoutInfo().getHeadImg()), R.mipmap.nodata_head, R.mipmap.nodata_head);
                    }
                }
                viewHolder.setText(R.id.tvTime, b.getCreateTime());

                // With a parent comment the text reads "name  回复  parentName：content", with both
                // names picked by the same rule. For example, alias A answering B with "ok" gives
                // "A  回复  B：ok". When both names are equal, only the content is shown.
                if (b.getParentUserComment() == null) {
                    textView.setText(b.getContent());
                } else {
                    String phone = "";
                    String phone1 = "";

                    if (b.getAccoutInfo() == null) {
                        phone = b.getLoginName();
                    } else {
                        if (b.getAccoutInfo().getAlias() == null) {
                            phone = b.getAccoutInfo().getPhone();
                        } else {
                            phone = b.getAccoutInfo().getAlias();
                        }
                    }

                    if (b.getParentUserComment().getAccoutInfo() == null) {
                        phone1 = b.getParentUserComment().getLoginName();
                    } else {
                        if (b.getParentUserComment().getAccoutInfo().getAlias() == null) {
                            phone1 = b.getParentUserComment().getAccoutInfo().getPhone();
                        } else {
                            phone1 = b.getParentUserComment().getAccoutInfo().getAlias();
                        }
                    }

                    String content = phone + "  回复  " + phone1 + "：" + b.getContent();
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_black)), phone.length() + 2, phone.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (phone.equals(phone1)) {
                        textView.setText(b.getContent());
                    } else {
                        textView.setText(spannableString);
                    }
                }

                // Tapping a comment prepares a reply. Rows without account info are ignored, and
                // the user's own comments show a toast and stop. Otherwise the hint names the
                // author and commentId takes that comment's id.
                viewHolder.setOnClickListener(R.id.lvItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (b.getAccoutInfo() == null) {
                            return;
                        } else {
                            if (b.getAccoutInfo().getId().equals(SessionUtils.getUserId())) {
                                ToastUtils.custom("不能回复自己");
                                return;
                            }

                            if (b.getAccoutInfo().getAlias() == null) {
                                etContent.setHint("回复：" + b.getAccoutInfo().getPhone());
                            } else {
                                etContent.setHint("回复：" + b.getAccoutInfo().getAlias());
                            }

                            commentId =  b.getId();
                        }
                    }
                });
            }
        };
        mListView.setAdapter(adapter);

        // Feeds the header's picture list. Each ImageUrlBean URL goes through CommonUtils.getImg,
        // with nodata_pic as both placeholder and error image.
        gvAdapter = new BaseQuickAdapter<ImageUrlBean>(this, R.layout.item_list_pic) {
            @Override
            public void convert(BaseViewHolder viewHolder, ImageUrlBean b) {
                viewHolder.setImageByUrl(R.id.ivPic, CommonUtils.getImg(b.getUrl()), R.mipmap.nodata_pic, R.mipmap.nodata_pic);
            }
        };
        picListView.setAdapter(gvAdapter);
    }

    @Override
    protected void initListener() {
        SystemUtils.controlKeyboardLayout(mLlInput, mLlInput);
        lvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is "false" when is_praise is "0" and "true" otherwise. The
                // other values are the token, the case id, the kind "successCase" and "1".
                if (is_praise.equals("0")) {
                    ProxyUtils.getHttpProxy().point(CaseDetailsAty.this, SessionUtils.getToken(), id, "successCase", "1", "false");
                } else {
                    ProxyUtils.getHttpProxy().point(CaseDetailsAty.this, SessionUtils.getToken(), id, "successCase", "1", "true");
                }
            }
        });
        picListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes every image URL plus the tapped position so that PhotoBrowsingAty can
                // open at that picture, with type 1 as an extra.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    list.add(data.get(i).getUrl());
                }
                Intent i = new Intent();
                i.setClass(CaseDetailsAty.this, PhotoBrowsingAty.class);
                i.putExtra("list", (Serializable)list);
                i.putExtra("type", 1);
                i.putExtra("position", position);
                startActivity(i);
            }
        });
    }

    protected void caseDetails() {
        ProxyUtils.getHttpProxy().caseDetails(this, SessionUtils.getToken(), id);
    }

    /**
     * Fills the header from the info object and stores likeNum and is_praise for the like
     * handlers.
     */
    protected void caseDetails(CaseDetailsBean b) {
        infoBean = b.getInfo();
        tvTitle.setText(infoBean.getTitle());
        tvTime.setText(infoBean.getCreateTime());
        tvSex.setText(infoBean.getCheckSex());
        tvAge.setText(infoBean.getCheckAge());
        tvContent.setText(infoBean.getContent());
        tvContent1.setText(infoBean.getContent1());
        tvBrowse.setText(infoBean.getViewCount());
        tvComment.setText(infoBean.getCommentCount());
        tvLike.setText(infoBean.getPointCount());
        likeNum = infoBean.getPointCount();
        is_praise = infoBean.getMyPoint();

        // A getMyPoint of "0" shows icon_lecture_give; any other value shows icon_lecture_give_o.
        if (b.getInfo().getMyPoint().equals("0")) {
            ivLike.setImageResource(R.mipmap.icon_lecture_give);
        } else {
            ivLike.setImageResource(R.mipmap.icon_lecture_give_o);
        }
        try {
            // Images are parsed only when the JSON string is non-empty. If it is empty, or a
            // JSONException is thrown, data and the picture list keep their previous contents.
            if (!TextUtils.isEmpty(infoBean.getImgFilesJson())) {
                data = JsonUtils.parserJSONArray(infoBean.getImgFilesJson(),
                        new TypeToken<List<ImageUrlBean>>(){}.getType());
                gvAdapter.setDatas(data);
            }
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    protected void commtentList() {
        // Requests page number `page`, with 10 rows per page, for this case under the kind
        // "successCase".
        ProxyUtils.getHttpProxy().commentList(this, id, "successCase", "10", page + "");
    }

    protected void commentList(CommentListBean b) {
        // Page 1 replaces the adapter's rows with pullRefresh, and any later page appends through
        // pullLoadCommon. So page must be 1 before reloading from scratch.
        if (page == 1) {
            adapter.pullRefresh(b.getRows());
        } else {
            adapter.pullLoadCommon(b.getRows());
        }
    }

    protected void getPoint(CodeBean b) {
        // is_praise still holds the value from before the like request, so "0" means the case was
        // just liked and the toast says so; the reload that follows picks up the new state.
        if (is_praise.equals("0")) {
            ToastUtils.custom("已点赞");
        } else {
            ToastUtils.custom("已取消点赞");
        }
        // Resetting page before both reloads makes the comment list replace instead of append;
        // after scrolling to page 3, a like brings back page 1 only.
        page = 1;
        caseDetails();
        commtentList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        commtentList();
    }

    @Override
    public void onLoadMore() {
        // page is increased before the request, so the first load-more asks for page 2.
        page++;
        commtentList();
    }

    public void onViewClicked() {
        // Without a token the user is sent to LoginAty with from=1, and nothing is posted.
        if (TextUtils.isEmpty(SessionUtils.getToken())) {
            IntentUtils.startAtyWithSingleParam(CaseDetailsAty.this, LoginAty.class, "from", 1);
        } else {
            // An empty or blank box shows a toast and stops before any request.
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                ToastUtils.custom("请输入评论内容");
                return;
            }

            InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the focused view's window token before the request
            // goes out.
            imm.hideSoftInputFromWindow(CaseDetailsAty.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // commentId goes along as the parent: "" for a new comment, or the id chosen by
            // tapping a row.
            ProxyUtils.getHttpProxy().commentAdd(this, SessionUtils.getToken(), id, "successCase", commentId, etContent.getText().toString().trim());
        }
    }

    /**
     * After a successful post, the box text, hint and reply target are cleared. Page 1 and the details are then
     * reloaded so the new comment and the updated count appear.
     */
    protected void commentAdd(CodeBean b) {
        ToastUtils.custom("评论成功");
        etContent.setText("");
        etContent.setHint("");
        commentId = "";
        page = 1;
        caseDetails();
        commtentList();
    }
}
