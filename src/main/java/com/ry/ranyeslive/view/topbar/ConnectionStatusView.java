/*
 * A centred TextView that shows a Status's message and makes itself visible whenever setStatus is
 * called.
 */
package com.ry.ranyeslive.view.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 状态提示栏：显示当前状态对应的提示文字
 */
public class ConnectionStatusView extends TextView {

    public ConnectionStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    //设置状态
    public void setStatus(Status status) {
        // textId is a string resource id, so the int overload of setText looks up the text.
        setText(status.textId);
        setVisibility(VISIBLE);
    }
}
