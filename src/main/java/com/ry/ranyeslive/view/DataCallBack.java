/*
 * Callback contract that passes a single result string through getData.
 */
package com.ry.ranyeslive.view;

public interface DataCallBack {
    void getData( String result);
}
