/*
 * Binds CreateTopicActivity's five annotated views by id and clears them. The activity calls
 * ButterKnife.inject(this) after setContentView to run inject.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class CreateTopicActivity$$ViewInjector {
  /**
   * findRequiredView throws, naming the quoted field, if source lacks the id, so a broken layout
   * fails here rather than on first use.
   */
  public static void inject(ButterKnife.Finder finder, CreateTopicActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_topic_title, "field 'etTopicTitle'");
    target.etTopicTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_topic_content, "field 'etTopicContent'");
    target.etTopicContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl_topic_picture, "field 'rlTopicPicture'");
    target.rlTopicPicture = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_topic_picture, "field 'ivTopicPicture'");
    target.ivTopicPicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_create_topic_submit, "field 'btnCreateTopicSubmit'");
    target.btnCreateTopicSubmit = (Button) view;
  }

  /**
   * Drops all five view references so the activity no longer holds them.
   */
  public static void reset(CreateTopicActivity target) {
    target.etTopicTitle = null;
    target.etTopicContent = null;
    target.rlTopicPicture = null;
    target.ivTopicPicture = null;
    target.btnCreateTopicSubmit = null;
  }
}
