// Stand-in for shizhefei ViewPagerIndicator (com.shizhefei.view.indicator.FixedIndicatorView): tabs sharing the width equally; the selected one is setSelected(true).
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws no scroll bar under the selected tab and no transition between tabs, unlike the library's
 * view; the selection shows only through each tab's selected state.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {
    private OnItemSelectedListener mListener;
    private int mCurrentItem;

    public FixedIndicatorView(Context context) {
        super(context);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        // Old tab views are handed back to the adapter for reuse.
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) old.add(getChildAt(i));
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        boolean horizontal = getOrientation() == HORIZONTAL;
        for (int i = 0; i < count; i++) {
            View tab = adapter.getView(i, i < old.size() ? old.get(i) : null, this);
            addView(tab, horizontal ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1) : new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            final int position = i;
            tab.setOnClickListener(v -> {
                int pre = mCurrentItem;
                setCurrentItem(position);
                if (mListener != null) mListener.onItemSelected(v, position, pre);
            });
        }
        if (mCurrentItem >= count) mCurrentItem = 0;
        updateSelected();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void setCurrentItem(int item) {
        if (item < 0 || item >= getChildCount()) return;
        mCurrentItem = item;
        updateSelected();
    }

    @Override
    public int getCurrentItem() {
        return mCurrentItem;
    }

    private void updateSelected() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == mCurrentItem);
    }
}
