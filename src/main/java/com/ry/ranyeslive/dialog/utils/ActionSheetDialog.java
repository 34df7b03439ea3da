/*
 * Bottom-anchored option sheet built in steps: the constructor only keeps the context, builder()
 * inflates the layout and creates the Dialog, addSheetItem appends rows, and show() displays it.
 * builder() must run first, because setCancelable, addSheetItem and show all use mDialog or
 * llSheetItems, which stay null until then. Each row reports its own 1-based index to its listener
 * and then closes the sheet; the cancel row closes it without a callback.
 */
package com.ry.ranyeslive.dialog.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ry.ranyeslive.R;

/**
 * 底部弹出的选项列表：new ActionSheetDialog(context).builder()后逐个addSheetItem，
 * 点击选项回调其序号（从1开始）后关闭
 */
public class ActionSheetDialog {

    private Context mContext;
    private Dialog mDialog;
    private LinearLayout llSheetItems;

    /**
     * Each constant keeps a color string, which addSheetItem parses with Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF");

        private String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_action_sheet, null);
        llSheetItems = (LinearLayout) view.findViewById(R.id.ll_sheet_items);
        view.findViewById(R.id.tv_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        //显示在底部，宽度占满
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is fixed when the row is added: with two rows present, the next row gets 3, so
        // indexes follow insertion order starting at 1.
        final int which = llSheetItems.getChildCount() + 1;
        TextView item = new TextView(mContext);
        item.setText(text);
        item.setTextSize(18);
        item.setTextColor(Color.parseColor(color.color));
        item.setGravity(Gravity.CENTER);
        // The row height in pixels is 48 scaled by screen density, e.g. 144 px at density 3.0.
        int height = (int) (48 * mContext.getResources().getDisplayMetrics().density);
        llSheetItems.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(which);
                mDialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
