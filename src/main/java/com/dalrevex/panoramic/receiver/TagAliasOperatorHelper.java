/*
 * A lazily created singleton that forwards alias operations to JPush; it ignores beans not flagged
 * as alias actions and any action other than set or delete.
 */
package com.dalrevex.panoramic.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * @describe 极光推送别名操作：action 2 设置别名，3 删除别名
 */
public class TagAliasOperatorHelper {

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Synchronized, so concurrent first calls still create just one instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * The sequence is handed through to JPush, which reports it back with the result, so callers
     * can match results to requests.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (!tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case 2:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case 3:
                JPushInterface.deleteAlias(context, sequence);
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
