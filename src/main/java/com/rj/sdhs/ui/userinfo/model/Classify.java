/*
 * Selectable category that can be shown in a picker, because getPickerViewText supplies name as
 * the row label.
 */
package com.rj.sdhs.ui.userinfo.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * 分类
 */

public class Classify implements Serializable,IPickerViewData{
    public String id;
    public String name;
    public boolean isSelect;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
