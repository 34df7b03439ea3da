/*
 * Binds the nine widget fields of a discussion-row view holder to views found by id in the
 * inflated row, and clears them again. inject casts each found view to its field's type. reset
 * sets every field back to null so the holder no longer references those views.
 */
package com.ry.ranyeslive.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.weight.RoundImageView;

public class LiveRoomDiscussContentAdapter$DiscussContentViewHolder$$ViewInjector {
  /**
   * Runs when DiscussContentViewHolder calls ButterKnife.inject in its constructor, before any
   * field is read. Each findRequiredView call takes a field description for reporting a missing
   * id, so every one of these ids must exist in the row layout.
   */
  public static void inject(ButterKnife.Finder finder, final LiveRoomDiscussContentAdapter.DiscussContentViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userIcon, "field 'mUserIcon'");
    target.mUserIcon = (RoundImageView) view;
    view = finder.findRequiredView(source, R.id.tv_discuss_name, "field 'tvDiscussName'");
    target.tvDiscussName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_discuss_time, "field 'tvDisscussTime'");
    target.tvDisscussTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_discuss_content, "field 'tvDiscussContent'");
    target.tvDiscussContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_voice_play, "field 'ivVoicePlay'");
    target.ivVoicePlay = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_voice_play, "field 'rlVoicePlay'");
    target.rlVoicePlay = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_answer_controls, "field 'tvAnswerControls'");
    target.tvAnswerControls = (TextView) view;
    view = finder.findRequiredView(source, R.id.chatRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rl_chat_bg_color, "field 'rlChatBgColor'");
    target.rlChatBgColor = (RelativeLayout) view;
  }

  /**
   * Clears the same nine fields that inject sets; after reset the holder's view fields must not be
   * used until inject runs again.
   */
  public static void reset(LiveRoomDiscussContentAdapter.DiscussContentViewHolder target) {
    target.mUserIcon = null;
    target.tvDiscussName = null;
    target.tvDisscussTime = null;
    target.tvDiscussContent = null;
    target.ivVoicePlay = null;
    target.rlVoicePlay = null;
    target.tvAnswerControls = null;
    target.mRecyclerView = null;
    target.rlChatBgColor = null;
  }
}
