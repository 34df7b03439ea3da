/*
 * Attaches the nine child views of one comment row to a
 * MostCommentAdapter.MostContentTypeViewHolder. inject looks each view up by resource id through
 * the ButterKnife finder and casts it to its field's type. reset sets those same fields back to
 * null, so the holder stops referencing the row's views.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.view.weight.RoundImageView;

public class MostCommentAdapter$MostContentTypeViewHolder$$ViewInjector
{
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here, and the
   * quoted field name appears in the error. The method has no partial-success path.
   */
  public static void inject(ButterKnife.Finder finder, final MostCommentAdapter.MostContentTypeViewHolder target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.userIcon, "field 'mUserIcon'");
    // The cast has to match the layout's real widget type; a different widget under this id throws
    // ClassCastException during binding.
    target.mUserIcon = ((RoundImageView)view);
    view = finder.findRequiredView(source, R.id.tv_most_name, "field 'tvMostName'");
    target.tvMostName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_most_comment_time, "field 'tvMostCommentTime'");
    target.tvMostCommentTime = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_most_comment_content, "field 'tvMostCommentContent'");
    target.tvMostCommentContent = ((TextView)view);
    view = finder.findRequiredView(source, R.id.iv_comment_reward, "field 'ivCommentReward'");
    target.ivCommentReward = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_Fabulous_number, "field 'tvFabulousNumber'");
    target.tvFabulousNumber = ((TextView)view);
    view = finder.findRequiredView(source, R.id.rl_comment_thumbs_up, "field 'rlCommentThumbsUp'");
    target.rlCommentThumbsUp = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.iv_thumbs_up, "field 'ivThumbsUp'");
    target.ivThumbsUp = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.tv_comment_reply, "field 'tvCommentReply'");
    target.tvCommentReply = ((TextView)view);
  }
  
  /**
   * Clears exactly the nine fields that inject assigns, with no lookups, so it is safe to call
   * whether or not every view was found.
   */
  public static void reset(MostCommentAdapter.MostContentTypeViewHolder target)
  {
    target.mUserIcon = null;
    target.tvMostName = null;
    target.tvMostCommentTime = null;
    target.tvMostCommentContent = null;
    target.ivCommentReward = null;
    target.tvFabulousNumber = null;
    target.rlCommentThumbsUp = null;
    target.ivThumbsUp = null;
    target.tvCommentReply = null;
  }
}
