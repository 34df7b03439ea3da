/*
 * Binds the twenty view fields of LiveRoomActivity to views found by id, and clears them again.
 * inject looks up each id through the Finder, casts the view to the field's declared type and
 * assigns it. reset sets the same fields back to null so the activity no longer holds its views.
 * inject must run after the layout holding all these ids is set, because every lookup is required.
 */
package com.ry.ranyeslive.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.weight.RoundImageView;

public class LiveRoomActivity$$ViewInjector {
  /**
   * target is the activity whose fields are filled, and source is the object the Finder searches
   * for each id.
   */
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.LiveRoomActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found in
    // source, so a layout missing any of these ids stops injection instead of leaving a field
    // null. A view of the wrong class fails at the cast on the next line instead.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.live_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.iv_discuss_return, "field 'ivDiscussReturn'");
    target.ivDiscussReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_look_look, "field 'ivLook'");
    target.ivLook = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_live_show, "field 'rlLiveShow'");
    target.rlLiveShow = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes'");
    target.ivEyes = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) view;
    // discussLine is declared as a plain View, so no cast is needed and a view of any class with
    // this id is accepted.
    view = finder.findRequiredView(source, R.id.discuss_line, "field 'discussLine'");
    target.discussLine = view;
    view = finder.findRequiredView(source, R.id.tv_drawer_enter_page, "field 'tvDrawerEnterPage'");
    target.tvDrawerEnterPage = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_item_content, "field 'flItemContent'");
    target.flItemContent = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.iv_liveroom_thumb_up, "field 'ivLiveRoomThumbUp'");
    target.ivLiveRoomThumbUp = (ImageView) view;
    view = finder.findRequiredView(source, R.id.userIcon, "field 'mUserIcon'");
    target.mUserIcon = (RoundImageView) view;
    view = finder.findRequiredView(source, R.id.tv_live_room_name, "field 'tvLiveRoomName'");
    target.tvLiveRoomName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_live_room_des, "field 'tvLiveRoomDes'");
    target.tvLiveRoomDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_Thumb_number, "field 'tvThumbNumber'");
    target.tvThumbNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_wechat_qrcode, "field 'ivQrCode'");
    target.ivQrCode = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_look_live_room_number, "field 'tvLookLiveRoomNumber'");
    target.tvLookLiveRoomNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_look_all_person, "field 'tvLookAllPerson'");
    target.tvLookAllPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_history_course, "field 'tvHistoryCourse'");
    target.tvHistoryCourse = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject sets, in the same order; afterwards any use of these
   * fields in the activity sees null.
   */
  public static void reset(com.ry.ranyeslive.activity.LiveRoomActivity target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivDiscussReturn = null;
    target.ivLook = null;
    target.rlLiveShow = null;
    target.ivEyes = null;
    target.rlTitle = null;
    target.ivReturn = null;
    target.discussLine = null;
    target.tvDrawerEnterPage = null;
    target.flItemContent = null;
    target.ivLiveRoomThumbUp = null;
    target.mUserIcon = null;
    target.tvLiveRoomName = null;
    target.tvLiveRoomDes = null;
    target.tvThumbNumber = null;
    target.ivQrCode = null;
    target.tvLookLiveRoomNumber = null;
    target.tvLookAllPerson = null;
    target.tvHistoryCourse = null;
  }
}
