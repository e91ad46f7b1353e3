/*
 * Draws a line under every item of a vertical RecyclerView except the last, and reserves matching
 * space below each such item in getItemOffsets. The thickness is the Paint's stroke width rounded
 * up, at least 1px; onDraw writes that rounded value back into the Paint before drawing. Instances
 * come from Builder, which the vertical subclass's builder extends.
 */
package com.rj.sdhs.common.widget.recycleviewattr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表的横向分割线，线宽取 Paint 的 strokeWidth（至少 1px），最后一项下面不画
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    protected final Paint paint;

    protected HorizontalDividerItemDecoration(Paint paint) {
        this.paint = paint;
    }

    protected int size() {
        // A stroke of 2.3 gives 3, and a new Paint's stroke of 0 gives 1.
        return Math.max(1, (int) Math.ceil(paint.getStrokeWidth()));
    }

    protected static boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // An item with no adapter position, or a list with no adapter, counts as last and gets
        // neither a gap nor a line.
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        paint.setStrokeWidth(size);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Centers the stroke in the gap: size 3 and a bottom of 100 give y 101.5, so the line
            // covers 100 to 103. Adding translationY keeps the line with an item that is moving.
            float y = child.getBottom() + params.bottomMargin + child.getTranslationY() + size / 2f;
            c.drawLine(left, y, right, y, paint);
        }
    }

    public static class Builder {
        protected Paint paint = new Paint();

        public Builder(Context context) {
        }

        public Builder paint(Paint paint) {
            this.paint = paint;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(paint);
        }
    }
}
