/*
 * A ListView that measures tall enough to show all its rows, so whatever contains it scrolls it as
 * a whole.
 */
package com.dalrevex.panoramic.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的 ListView：嵌在列表项或滚动页面中时展开显示全部行
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted right by two so the size fits beside the two mode bits of a measure spec.
        // AT_MOST with this very large bound lets the list take its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
