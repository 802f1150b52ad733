package com.dalrevex.panoramic.model.IView;

/**
 * p层与v层交互接口
 */
public interface IUserLoginView {

    //获取界面用户输入的用户名
    String getUserName();

    //清空用户名
    void clearUserName();

    //获取界面用户输入的密码
    String getPassword();

    //清空密码
    void clearPassword();

    //显示加载
    void showLoading();

    //隐藏加载
    void hideLoading();

    //登陆失败
    void showFailedError();
}
