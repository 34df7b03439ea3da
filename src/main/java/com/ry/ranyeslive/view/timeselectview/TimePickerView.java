/*
 * Only holds the Type enum passed to the time picker helper; HOURS_MINS is its single value.
 */
package com.ry.ranyeslive.view.timeselectview;

/**
 * 时间选择器，Type为选择器的形式
 */
public class TimePickerView {

    public enum Type {
        HOURS_MINS // 时、分
    }
}
