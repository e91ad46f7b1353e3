// Stand-in for Android-PickerView 3.x: OptionsPickerView, a dialog of one to three linked wheels that reports the picked positions.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final Builder builder;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheel1 != null) {
            wheel1.setItems(texts(this.options1Items), 0);
            refresh2(0);
        }
    }

    @Override
    String title() {
        return builder.title;
    }

    @Override
    View createWheels() {
        LinearLayout row = wheelRow();
        wheel1 = newWheel(row);
        wheel1.setItems(texts(options1Items), 0);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> refresh2(0));
        if (options2Items != null) {
            wheel2 = newWheel(row);
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> refresh3(0));
        }
        if (options3Items != null) {
            wheel3 = newWheel(row);
        }
        refresh2(0);
        return row;
    }

    private WheelView newWheel(LinearLayout row) {
        WheelView wheel = new WheelView(context);
        wheel.setStyle(builder.contentTextSize, builder.textColorCenter, builder.dividerColor);
        addWheel(row, wheel);
        return wheel;
    }

    /** the second wheel follows the first */
    private void refresh2(int selected) {
        if (wheel2 != null) {
            wheel2.setItems(texts(level2(wheel1.getValue())), selected);
        }
        refresh3(0);
    }

    /** the third wheel follows the first two */
    private void refresh3(int selected) {
        if (wheel3 != null) {
            wheel3.setItems(texts(level3(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue())), selected);
        }
    }

    private List<T> level2(int index1) {
        if (options2Items == null || index1 >= options2Items.size() || options2Items.get(index1) == null) {
            return Collections.emptyList();
        }
        return options2Items.get(index1);
    }

    private List<T> level3(int index1, int index2) {
        if (options3Items == null || index1 >= options3Items.size() || options3Items.get(index1) == null
                || index2 >= options3Items.get(index1).size() || options3Items.get(index1).get(index2) == null) {
            return Collections.emptyList();
        }
        return options3Items.get(index1).get(index2);
    }

    @Override
    void onSubmit(View submit) {
        int option1 = wheel1.getValue();
        int option2 = wheel2 == null ? 0 : within(wheel2.getValue(), level2(option1).size());
        int option3 = wheel3 == null ? 0 : within(wheel3.getValue(), level3(option1, option2).size());
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(option1, option2, option3, submit);
        }
    }

    private static int within(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    private static <E> List<String> texts(List<E> items) {
        List<String> texts = new ArrayList<>();
        for (E item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item));
        }
        return texts;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = COLOR_DIVIDER;
        private int textColorCenter = COLOR_TEXT_CENTER;
        private int contentTextSize = TEXT_SIZE_CONTENT;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title == null ? "" : title;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
