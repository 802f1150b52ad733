/*
 * The setup hooks run from onViewCreated, after the subclass has returned its view, so findWidgets
 * can already look views up. createView returns its argument unchanged.
 */
package com.dalrevex.panoramic.view.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalrevex.panoramic.tools.ToastUtils;

/**
 * Fragment基类：子类在onCreateView中调用createView并绑定控件，
 * 视图创建后依次调用findWidgets、initComponent、initListener、asyncRetrive
 */
public abstract class BaseFragment extends Fragment {

    protected View createView(View view) {
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findWidgets();
        initComponent();
        initListener();
        asyncRetrive();
    }

    protected abstract void findWidgets();

    protected abstract void initComponent();

    protected void initListener() {
    }

    /** 请求数据 */
    protected void asyncRetrive() {
    }

    /** 请求失败的回调，code为返回码（-999：token失效） */
    protected void showErrorMessage(Integer code, String message) {
        // Default failure handling only shows the message; subclasses override it to also reset
        // their own views.
        ToastUtils.custom(message);
    }
}
