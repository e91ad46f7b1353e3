/*
 * A three-level region tree for a picker: each top entry holds City entries, and each City holds
 * DataBean entries. Every level carries an id, a name and an isSelect flag. Only the top level
 * implements IPickerViewData, supplying its name as the text the picker shows.
 */
package com.rj.sdhs.ui.common.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class AllRegion implements IPickerViewData {
    public String id;
    public String name;
    /**
     * Nothing here stops more than one entry from having isSelect set.
     */
    public boolean isSelect;
    public List<City> data;

    /**
     * 获取显示在选择器中的内容
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * 省下级城市
     */
    public static class City {
        public String id;
        public String name;
        public boolean isSelect;
        /**
         * 城市下级地区
         */
        public List<DataBean> data;

        public static class DataBean {
            public String id;
            public String name;
            public boolean isSelect;
        }
    }
}
