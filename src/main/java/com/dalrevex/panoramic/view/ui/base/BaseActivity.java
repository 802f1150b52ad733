/*
 * Subclasses call onCreateView from their onCreate after super.onCreate; it creates a Butter Knife
 * binding that onDestroy releases. findView is the typed lookup used by the hooks, and both
 * showErrorMessage methods show the message as a toast unless a subclass overrides them.
 */
package com.dalrevex.panoramic.view.ui.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.dalrevex.panoramic.tools.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类：onCreateView设置布局、绑定控件后依次调用
 * findWidgets、initHandler、initComponent、initListener、asyncRetrive；
 * 继承AppCompatActivity：视频播放器（jiecao）退出播放时按AppCompatActivity取页面
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    protected void onCreateView(int layoutResId) {
        setContentView(layoutResId);
        // Binding right after setContentView fills annotated fields before findWidgets runs; the
        // unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        findWidgets();
        initHandler();
        initComponent();
        initListener();
        asyncRetrive();
    }

    protected abstract void findWidgets();

    protected abstract void initComponent();

    protected void initHandler() {
    }

    protected void initListener() {
    }

    /** 请求数据 */
    protected void asyncRetrive() {
    }

    /** 请求失败的回调，code为返回码（-999：token失效） */
    protected void showErrorMessage(Integer code, String message) {
        ToastUtils.custom(message);
    }

    protected void showErrorMessage(String message) {
        ToastUtils.custom(message);
    }

    /** 标题栏返回按钮 */
    public void onBackClick(View v) {
        finish();
    }

    /**
     * The generic return lets callers assign the view without a cast; a wrong type fails with
     * ClassCastException at the assignment.
     */
    protected <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /** 是否全屏，需在onCreateView之前调用 */
    protected void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreateView was never called, so onDestroy skips unbinding then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
