/*
 * Adds nothing to PagerSlidingTabStrip: its only constructor, the one used for XML inflation,
 * passes straight to the parent.
 */
package com.dalrevex.panoramic.view.widget.tap_strip;

import android.content.Context;
import android.util.AttributeSet;

import com.dalrevex.panoramic.view.widget.PagerSlidingTabStrip;

/**
 * 预约列表的页签条，用法同 PagerSlidingTabStrip
 */
public class AdvancedPagerSlidingTabStrip extends PagerSlidingTabStrip {

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
