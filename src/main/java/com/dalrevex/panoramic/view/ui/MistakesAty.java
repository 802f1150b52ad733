/*
 * Lists the messages passed in through the "message" intent extra, one row per ';'-separated part,
 * with a tvSave control in a footer under the list. findWidgets inflates that footer, adds it to
 * mListView and splits the extra into list. initComponent sets an adapter that writes each string
 * into tvContent, and initListener wires tvSave. Save, the back control and the system back key
 * all go to goMain, which ends the screen with RESULT_OK.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.ui.base.BaseQuickAdapter;
import com.dalrevex.panoramic.view.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * [操作失误退出界面]
 */
public class MistakesAty extends BaseActivity {

    /**
     * Must be non-null by the time findWidgets runs, since that method adds the footer to it.
     */
    ListView mListView;

    //加载布局文件
    private LayoutInflater mLayoutInflater;

    private View mHeadView;//提交按钮
    private TextView tvSave;
    private BaseQuickAdapter<String> adapter;

    private String message = "";

    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_mistakes);
    }

    @Override
    protected void findWidgets() {
        //表头布局
        mLayoutInflater = LayoutInflater.from(this);
        // Inflated with a null parent, so layout_* attributes on the root of head_mistakes are not
        // applied.
        mHeadView = mLayoutInflater.inflate(R.layout.head_mistakes, null);
        tvSave = mHeadView.findViewById(R.id.tvSave);
        // Added as a footer, so tvSave appears below the last message row.
        mListView.addFooterView(mHeadView);

        // Requires the "message" extra: getStringExtra returns null when it is absent, and split
        // would then throw.
        message = getIntent().getStringExtra("message");
        // split drops trailing empty strings: "a;b;" gives two rows, a and b, while "a;;b" keeps
        // an empty middle row.
        String[] s = message.split(";");
        for (int i = 0; i < s.length; i++) {
            list.add(s[i]);
        }
    }

    @Override
    protected void initComponent() {
        adapter = new BaseQuickAdapter<String>(this, R.layout.item_mistakes) {
            @Override
            public void convert(BaseViewHolder holder, String item) {
                holder.setText(R.id.tvContent, item);
            }
        };
        mListView.setAdapter(adapter);
        // list is filled only in findWidgets, so that must have run first or the list shows no
        // rows.
        adapter.setDatas(list);
    }

    @Override
    protected void initListener() {
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMain();
            }
        });
    }

    @Override
    public void onBackClick(View view) {
        goMain();
    }

    /**
     * Overridden so the hardware back key also reports RESULT_OK instead of the default cancelled
     * result.
     */
    @Override
    public void onBackPressed() {
        goMain();
    }

    protected void goMain() {
        // setResult must come before finish for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
