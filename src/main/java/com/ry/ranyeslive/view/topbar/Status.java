/*
 * Ties each status to the string resource id that ConnectionStatusView.setStatus displays.
 */
package com.ry.ranyeslive.view.topbar;

import com.ry.ranyeslive.R;

/**
 * 状态提示栏的状态，每个状态对应一条提示文字
 */
public enum Status {
    COMPLETE(R.string.status_complete);

    public final int textId;

    Status(int textId) {
        this.textId = textId;
    }
}
