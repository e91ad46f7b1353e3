// Stand-in for Android-PickerView 3.x: the wheel of the pickers, here the framework NumberPicker with the picker's colours.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

class WheelView extends NumberPicker {

    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean ownDivider;

    WheelView(Context context) {
        super(context);
        // picked by scrolling only, no keyboard
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        dividerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    /**
     * Shows the items (one blank row when there are none) with the given one selected.
     */
    void setItems(List<String> items, int selected) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(Math.max(0, Math.min(selected, values.length - 1)));
        setWrapSelectorWheel(false);
    }

    void setStyle(int textSizeSp, int textColor, int dividerColor) {
        dividerPaint.setColor(dividerColor);
        // text colour and size can be set on the framework wheel from Android 10 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    getResources().getDisplayMetrics()));
            setTextColor(textColor);
            setSelectionDividerHeight(0);
            ownDivider = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ownDivider) {
            // three rows show; the lines frame the middle one
            float top = getHeight() / 3f;
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, top * 2, getWidth(), top * 2, dividerPaint);
        }
    }
}
