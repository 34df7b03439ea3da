/*
 * Binds OpenRoomActivity's three annotated views by layout id for ButterKnife, and reset clears
 * them again.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class OpenRoomActivity$$ViewInjector {
  /**
   * Each lookup is required, so activity_open_room must hold all three ids or injection stops with
   * a message naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.OpenRoomActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_open_room_confirm, "field 'tvOpenRoomConfirm'");
    target.tvOpenRoomConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_open_room_number, "field 'etSelectRoomNumber'");
    target.etSelectRoomNumber = (EditText) view;
  }

  /**
   * Nulls the same three fields inject assigned, so the activity stops holding its views.
   */
  public static void reset(com.ry.ranyeslive.activity.OpenRoomActivity target) {
    target.ivReturn = null;
    target.tvOpenRoomConfirm = null;
    target.etSelectRoomNumber = null;
  }
}
