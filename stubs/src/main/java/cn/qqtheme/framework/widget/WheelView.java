// Stand-in for AndroidPicker (cn.qqtheme.framework): widget.WheelView, the wheel of the pickers, here the framework NumberPicker with the picker's colours.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {

    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DividerConfig dividerConfig = new DividerConfig(0f);
    private boolean cycleDisable;
    private boolean ownDivider;

    public WheelView(Context context) {
        super(context);
        // picked by scrolling only, no keyboard
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        dividerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    /**
     * Shows the items (one blank row when there are none) with the given one selected.
     */
    public void setItems(List<String> items, int selectedIndex) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(Math.max(0, Math.min(selectedIndex, values.length - 1)));
        setWrapSelectorWheel(!cycleDisable);
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        setWrapSelectorWheel(!cycleDisable);
    }

    /**
     * Text size in sp and colour; the framework wheel takes them from Android 10 on.
     */
    public void setTextStyle(int textSizeSp, int textColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    getResources().getDisplayMetrics()));
            setTextColor(textColor);
        }
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config == null ? new DividerConfig(0f) : config;
        dividerPaint.setColor(dividerConfig.color);
        // the framework wheel lets its own lines be hidden from Android 10 on; then these are drawn
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setSelectionDividerHeight(0);
            ownDivider = true;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ownDivider) {
            // three rows show; the lines frame the middle one, shortened by the ratio
            float inset = getWidth() * dividerConfig.ratio / 2;
            float top = getHeight() / 3f;
            canvas.drawLine(inset, top, getWidth() - inset, top, dividerPaint);
            canvas.drawLine(inset, top * 2, getWidth() - inset, top * 2, dividerPaint);
        }
    }

    /**
     * The lines around the selected row: ratio 0 draws them across the whole wheel.
     */
    public static class DividerConfig {

        private final float ratio;
        private int color = 0xFF83CDE6;

        public DividerConfig(float ratio) {
            this.ratio = Math.max(0f, Math.min(ratio, 1f));
        }

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }
    }
}
