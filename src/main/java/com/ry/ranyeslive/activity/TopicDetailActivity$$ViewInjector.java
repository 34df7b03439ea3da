/*
 * Binds the views of TopicDetailActivity's layout to its fields and clears them again.
 * ButterKnife.inject(this) in the activity, which runs after setContentView, reaches inject, which
 * looks up each id in the source and casts it into the matching @InjectView field. reset sets
 * those same twenty fields back to null. The two methods must cover the same field list, so a
 * field added to the activity needs an entry in both.
 */
package com.ry.ranyeslive.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.weight.RoundImageView;

public class TopicDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails at once with the quoted field
   * description naming the field, instead of leaving a null to surface later. Each cast throws
   * ClassCastException if the layout declares a different widget type at that id, for example
   * anything other than a RoundImageView at userIcon. The local view is reused between lookups and
   * holds nothing once the method returns.
   */
  public static void inject(ButterKnife.Finder finder, final TopicDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_topic_detail_title, "field 'tvTopicDetailTitle'");
    target.tvTopicDetailTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_topic_detail_name, "field 'tvTopicDetailName'");
    target.tvTopicDetailName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_topic_time, "field 'tvTopicTime'");
    target.tvTopicTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_topic_detail_content, "field 'tvTopicDetailContent'");
    target.tvTopicDetailContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.userIcon, "field 'mUserIcon'");
    target.mUserIcon = (RoundImageView) view;
    view = finder.findRequiredView(source, R.id.iv_topic_content, "field 'ivContentPhoto'");
    target.ivContentPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_topic_exceptional, "field 'tvTopicExceptional'");
    target.tvTopicExceptional = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_exceptional_count, "field 'tvExceptionalCount'");
    target.tvExceptionalCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
    target.tvReadCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_topic_layout, "field 'llTopicLayout'");
    target.llTopicLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_topic_detail_bar_title, "field 'tvTopicDetailBarTitle'");
    target.tvTopicDetailBarTitle = (TextView) view;
    // This is the support-library RecyclerView; the activity attaches its layout manager in
    // initView and its adapter once comments arrive, both after this injection.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.et_topic_comment, "field 'etTopicComment'");
    target.etTopicComment = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_add_topic_comment, "field 'tvAddTopicComment'");
    target.tvAddTopicComment = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_topic_comment, "field 'llTopicComment'");
    target.llTopicComment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_reply_topic_comment, "field 'llReplyTopicComment'");
    target.llReplyTopicComment = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_reply_topic_comment, "field 'etReplyTopicComment'");
    target.etReplyTopicComment = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_reply_topic_comment, "field 'tvReplyTopicComment'");
    target.tvReplyTopicComment = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_share_topic, "field 'ivShareTopic'");
    target.ivShareTopic = (ImageView) view;
  }

  /**
   * Drops every reference that inject set, in the same order, so the target no longer holds the
   * widgets; any code that reads these fields afterward gets null.
   */
  public static void reset(TopicDetailActivity target) {
    target.ivReturn = null;
    target.tvTopicDetailTitle = null;
    target.tvTopicDetailName = null;
    target.tvTopicTime = null;
    target.tvTopicDetailContent = null;
    target.mUserIcon = null;
    target.ivContentPhoto = null;
    target.tvTopicExceptional = null;
    target.tvExceptionalCount = null;
    target.tvReadCount = null;
    target.llTopicLayout = null;
    target.tvTopicDetailBarTitle = null;
    target.mRecyclerView = null;
    target.etTopicComment = null;
    target.tvAddTopicComment = null;
    target.llTopicComment = null;
    target.llReplyTopicComment = null;
    target.etReplyTopicComment = null;
    target.tvReplyTopicComment = null;
    target.ivShareTopic = null;
  }
}
