/*
 * Binds EnterFormActivity's seventeen annotated views by id and clears them again. The views are a
 * guild container with name, introduction and room rows, and a lecturer container with personal
 * introduction and class content rows. They also include invite code and contact rows and the
 * submit button. Each row pairs a clickable RelativeLayout with a TextView that shows the value
 * chosen on a child screen.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class EnterFormActivity$$ViewInjector {
  /**
   * The lookups follow the activity's field order. findRequiredView throws with the quoted field
   * name if an id is absent, so every one of these ids must exist in the layout. That includes the
   * group the activity later hides.
   */
  public static void inject(ButterKnife.Finder finder, EnterFormActivity target, Object source) {
    View view;
    // llGuild and llLecturer are the two containers EnterFormActivity hides by form type; the rows
    // inside stay bound either way.
    view = finder.findRequiredView(source, R.id.ll_guild, "field 'llGuild'");
    target.llGuild = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_guild_name, "field 'rlGuildName'");
    target.rlGuildName = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_guild_name, "field 'tvGuildName'");
    target.tvGuildName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_guild_introduce, "field 'rlGuildIntroduce'");
    target.rlGuildIntroduce = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_guild_introduce, "field 'tvGuildIntroduce'");
    target.tvGuildIntroduce = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_open_room, "field 'rlOpenRoom'");
    target.rlOpenRoom = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_open_room, "field 'tvOpenRoom'");
    target.tvOpenRoom = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_lecturer, "field 'llLecturer'");
    target.llLecturer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_personal_introduce, "field 'rlPersonalIntroduce'");
    target.rlPersonalIntroduce = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_personal_introduce, "field 'tvPersonalIntroduce'");
    target.tvPersonalIntroduce = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_classes_content, "field 'rlClassesContent'");
    target.rlClassesContent = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_classes_content_name, "field 'tvClassesContentName'");
    target.tvClassesContentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_invite_code, "field 'rlInviteCode'");
    target.rlInviteCode = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode'");
    target.tvInviteCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_contact, "field 'rlContact'");
    target.rlContact = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_enter_submit, "field 'btnEnterSubmit'");
    target.btnEnterSubmit = (Button) view;
  }

  /**
   * Sets all seventeen fields back to null, releasing every view reference bound above.
   */
  public static void reset(EnterFormActivity target) {
    target.llGuild = null;
    target.rlGuildName = null;
    target.tvGuildName = null;
    target.rlGuildIntroduce = null;
    target.tvGuildIntroduce = null;
    target.rlOpenRoom = null;
    target.tvOpenRoom = null;
    target.llLecturer = null;
    target.rlPersonalIntroduce = null;
    target.tvPersonalIntroduce = null;
    target.rlClassesContent = null;
    target.tvClassesContentName = null;
    target.rlInviteCode = null;
    target.tvInviteCode = null;
    target.rlContact = null;
    target.tvContact = null;
    target.btnEnterSubmit = null;
  }
}
