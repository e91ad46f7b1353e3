package com.rj.sdhs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the top part and the bottom part of a detail page, one above the other.
 */
public class DragLayout extends LinearLayout {

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
