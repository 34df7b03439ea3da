/*
 * Binds each of the five view fields of a TopicContentViewHolder to the view with the matching id
 * inside its row, and sets them all back to null in reset. ButterKnife.inject, called from the
 * holder's constructor, reaches inject by looking this class up under the holder's name.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.weight.RoundImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class TopicPageAdapter$TopicContentViewHolder$$ViewInjector {
  /**
   * findRequiredView throws when source has no view with the id and names the field in the
   * message, so a layout change that drops one of these ids fails when the holder is built; each
   * cast also fails if the view there is of another type.
   */
  public static void inject(ButterKnife.Finder finder, final TopicPageAdapter.TopicContentViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_text_des, "field 'tvDes'");
    target.tvDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName'");
    target.tvTopicName = (TextView) view;
    view = finder.findRequiredView(source, R.id.userIcon, "field 'userIcon'");
    target.userIcon = (RoundImageView) view;
    view = finder.findRequiredView(source, R.id.iv_topic_photo, "field 'ivTopicPhoto'");
    target.ivTopicPhoto = (ImageView) view;
  }

  /**
   * Leaves the holder with no references to its row's views.
   */
  public static void reset(TopicPageAdapter.TopicContentViewHolder target) {
    target.tvTitleText = null;
    target.tvDes = null;
    target.tvTopicName = null;
    target.userIcon = null;
    target.ivTopicPhoto = null;
  }
}
