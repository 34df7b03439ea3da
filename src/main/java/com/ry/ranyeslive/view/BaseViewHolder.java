/*
 * View holder contract: notifyData refreshes the holder from one HomePageBean.
 */
package com.ry.ranyeslive.view;

import com.ry.ranyeslive.bean.HomePageBean;

public interface BaseViewHolder {
    void notifyData(HomePageBean homePageBean);
}
