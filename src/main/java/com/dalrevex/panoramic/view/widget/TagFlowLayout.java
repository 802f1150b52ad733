/*
 * Turns label rows into rounded tag views laid out in wrapping lines. addTags replaces all
 * children with one tag per row. Each tag's click handler updates the checked look, then reports
 * the row. In radio mode the update covers every tag; otherwise it covers the tapped tag alone.
 * onMeasure and onLayout walk the children with the same line-breaking rule, so the measured
 * height fits the placed tags; the two must change together.
 */
package com.dalrevex.panoramic.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.model.bean.LabelBean;

import java.util.List;

/**
 * 标签流式布局：一行放不下时换行。setRadio(true) 时单选，否则每个标签可各自选中/取消；
 * 点击回调 TagOnClickListener，id 为该标签的 code
 */
public class TagFlowLayout extends ViewGroup {

    /**
     * Gap in pixels between tags on a line and between lines (8dp).
     */
    private final int spacing;
    /**
     * Read at click time, so changing it also affects tags that were already added.
     */
    private boolean isRadio;
    private TagOnClickListener tagOnClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setRadio(boolean radio) {
        isRadio = radio;
    }

    public void setTagOnClickListener(TagOnClickListener tagOnClickListener) {
        this.tagOnClickListener = tagOnClickListener;
    }

    public void addTags(Context context, final List<LabelBean.RowsBean> rows) {
        removeAllViews();
        for (int i = 0; i < rows.size(); i++) {
            final int position = i;
            final LabelBean.RowsBean row = rows.get(i);
            final TextView tag = new TextView(context);
            tag.setText(row.getName());
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setPadding(dp(12), dp(5), dp(12), dp(5));
            setTagChecked(tag, false);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRadio) {
                        // Checks the tapped tag and unchecks every other one. Tapping the tag that
                        // is already checked leaves it checked.
                        for (int j = 0; j < getChildCount(); j++) {
                            setTagChecked((TextView) getChildAt(j), getChildAt(j) == tag);
                        }
                    } else {
                        // Toggles the tag, using the view's selected state as the record of
                        // whether it is checked.
                        setTagChecked(tag, !tag.isSelected());
                    }
                    // Called after the look has changed. The id passed is the row's code.
                    tagOnClickListener.tagOnClickListener(position, row.getName(), isRadio, row.getCode());
                }
            });
            addView(tag);
        }
    }

    private void setTagChecked(TextView tag, boolean checked) {
        // A checked tag has a main-colour fill and white text. An unchecked tag has a white fill
        // with main-colour text and border.
        int mainColor = getResources().getColor(R.color.main_color);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(14));
        bg.setStroke(dp(1), mainColor);
        bg.setColor(checked ? mainColor : getResources().getColor(R.color.white));
        tag.setBackground(bg);
        tag.setTextColor(checked ? getResources().getColor(R.color.white) : mainColor);
        // Click handling reads the selected flag as the checked state, so it must stay in step
        // with the colours.
        tag.setSelected(checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A tag may be at most the line width, so one very long tag gets a line of its own
            // instead of running past the edge.
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Wraps only when the line already holds a tag (x > 0) and this tag would pass the
            // edge. With a line width of 300, spacing 8 and 140-wide tags: after two tags x is
            // 296, the third would end at 436, so it starts a new line.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line's top plus its tallest tag plus padding. With no children this is just the
        // padding.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize honours an exact or at-most height from the parent.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats the line breaks from onMeasure on the final width, placing each tag where its
        // line and column fall.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private int dp(int value) {
        // Rounds dp to whole pixels: 5dp at density 1.5 is 7.5, plus 0.5 gives 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface TagOnClickListener {
        void tagOnClickListener(int position, String words, boolean isRadio, String id);
    }
}
