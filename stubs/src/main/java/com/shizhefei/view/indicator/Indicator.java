// Stand-in for shizhefei ViewPagerIndicator (com.shizhefei.view.indicator.Indicator): a row of tabs with one selected item.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setCurrentItem(int item);

    int getCurrentItem();

    /**
     * Told when the user taps a tab (not when the selection is set in code).
     */
    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /**
     * Makes the tab views.
     */
    abstract class IndicatorAdapter {
        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }
}
