/*
 * Shows a bottom-anchored, cancelable ContentSelectedDialog over a string array and relays the
 * user's chosen string to an optional DataDialogCallBack. The callback field is read only when a
 * choice arrives, so it can be set before or after getDialog but must be set before the user
 * picks.
 */
package com.dalrevex.panoramic.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.ui.dialog.ContentSelectedDialog;

public class CommonSelectDialogUtils {
    private Context context;

    public void setDialogCallBack(CommonSelectDialogUtils.DataDialogCallBack dialogCallBack) {
        this.dialogCallBack = dialogCallBack;
    }

    private DataDialogCallBack dialogCallBack;

    public void getDialog(Context context, String[] data, int selectedPosition) {
        ContentSelectedDialog selectedDialog = new ContentSelectedDialog(context, "","", data, selectedPosition, new ContentSelectedDialog.PriorityListener() {
            @Override
            public void refreshPriorityUI(String content) {
                // With no callback registered, the selection is silently ignored.
                if (dialogCallBack != null) {
                    dialogCallBack.selectData(content);
                }
            }
        });
        Window window = selectedDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle); // 添加动画
        selectedDialog.setCancelable(true);
        selectedDialog.show();
    }

    public interface DataDialogCallBack {
        void selectData(String data);
    }
}
