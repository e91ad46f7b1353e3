/*
 * A single-method callback that delivers the selected time as a String.
 */
package com.rj.sdhs.ui.common.listener;

/**
 * 选择时间回调接口
 */
public interface ChooseTimeListener {
    void chooseCall(String time);
}
