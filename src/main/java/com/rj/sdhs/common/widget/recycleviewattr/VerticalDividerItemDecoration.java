/*
 * Divider for a horizontal RecyclerView, built on the horizontal one. It reuses paint, size() and
 * isLast, but reserves the gap to the right of each item except the last. It draws a vertical line
 * through that gap, from the top padding to the bottom padding.
 */
package com.rj.sdhs.common.widget.recycleviewattr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表的竖向分割线，线宽取 Paint 的 strokeWidth（至少 1px），最后一项右边不画
 */
public class VerticalDividerItemDecoration extends HorizontalDividerItemDecoration {

    private VerticalDividerItemDecoration(Paint paint) {
        super(paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, isLast(view, parent) ? 0 : size(), 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        paint.setStrokeWidth(size);
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A size of 2 and a right edge of 50 put x at 51, the middle of the gap from 50 to 52.
            float x = child.getRight() + params.rightMargin + child.getTranslationX() + size / 2f;
            c.drawLine(x, top, x, bottom, paint);
        }
    }

    public static class Builder extends HorizontalDividerItemDecoration.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * build is virtual, so new Builder(context).paint(p).build() still returns a vertical
         * divider, although its static type is the horizontal one.
         */
        @Override
        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(paint);
        }
    }
}
