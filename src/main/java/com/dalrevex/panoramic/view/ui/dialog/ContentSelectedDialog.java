/*
 * Shows the given strings as a single-choice list with selectedPosition pre-checked, and reports
 * the tapped string through PriorityListener as the dialog closes; the cancel button only
 * dismisses.
 */
package com.dalrevex.panoramic.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalrevex.panoramic.R;

/**
 * 底部单选列表：点击一项即回调 refreshPriorityUI 并关闭
 */
public class ContentSelectedDialog extends Dialog {

    private String[] data;
    private int selectedPosition;
    private PriorityListener listener;

    public ContentSelectedDialog(Context context, String title, String content, String[] data, int selectedPosition, PriorityListener listener) {
        super(context, R.style.customerAlertDialog);
        this.data = data;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_content_selected);
        // Full width, with the height wrapping the list.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lvContent = findViewById(R.id.lvSelectContent);
        lvContent.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, data));
        // Only a position inside the array is checked; with three items, a value of 3 leaves every
        // row unchecked.
        if (selectedPosition < data.length) {
            lvContent.setItemChecked(selectedPosition, true);
        }
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // The listener receives the string itself, not its index.
                listener.refreshPriorityUI(data[position]);
            }
        });
        findViewById(R.id.tvSelectCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface PriorityListener {
        void refreshPriorityUI(String content);
    }
}
