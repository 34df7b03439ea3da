/*
 * Wires the fourteen views of a classification course row into ClassificationViewHolder and clears
 * them again. inject looks up each id with findRequiredView, which fails with the quoted field
 * name when the layout lacks that view, then casts it to the field's type. reset sets the same
 * fields to null.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class ClassificationPageAdapter$ClassificationViewHolder$$ViewInjector {
  /**
   * Field names need not match the ids: R.id.tv_classification_des is stored in
   * tvClassificationTitle, and R.id.room_ratingbar in ratingBarNumber. Each cast must agree with
   * the view class declared in the layout, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final ClassificationPageAdapter.ClassificationViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_classification_photo, "field 'ivClassificationPhoto'");
    target.ivClassificationPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_classification_des, "field 'tvClassificationTitle'");
    target.tvClassificationTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.room_ratingbar, "field 'ratingBarNumber'");
    target.ratingBarNumber = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_classification_is_free, "field 'tvClassificationIsFree'");
    target.tvClassificationIsFree = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_live_state, "field 'tvLiveState'");
    target.tvLiveState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_classification_roomname, "field 'tvClassificationRoomName'");
    target.tvClassificationRoomName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_classification_moods, "field 'tvClassificationMoods'");
    target.tvClassificationMoods = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_classification_create_time, "field 'tvClassificationCreateTime'");
    target.tvClassificationCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_course_moods, "field 'llCourseMoods'");
    target.llCourseMoods = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_course_roomName, "field 'llCourseRoomName'");
    target.llCourseRoomName = (LinearLayout) view;
    // llCourseStarttime with tvCourseStartDate, and llLiveState with tvLiveState, are the two
    // alternatives the adapter's bind switches between: the live state or a start countdown.
    view = finder.findRequiredView(source, R.id.ll_course_start_time, "field 'llCourseStarttime'");
    target.llCourseStarttime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_course_start_date, "field 'tvCourseStartDate'");
    target.tvCourseStartDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_live_state, "field 'llLiveState'");
    target.llLiveState = (LinearLayout) view;
  }

  /**
   * Undoes inject field by field. Afterwards the holder keeps no view references, and any bind
   * that touches them would throw a NullPointerException.
   */
  public static void reset(ClassificationPageAdapter.ClassificationViewHolder target) {
    target.ivClassificationPhoto = null;
    target.tvClassificationTitle = null;
    target.ratingBarNumber = null;
    target.tvClassificationIsFree = null;
    target.tvLiveState = null;
    target.tvClassificationRoomName = null;
    target.tvClassificationMoods = null;
    target.tvCourseName = null;
    target.tvClassificationCreateTime = null;
    target.llCourseMoods = null;
    target.llCourseRoomName = null;
    target.llCourseStarttime = null;
    target.tvCourseStartDate = null;
    target.llLiveState = null;
  }
}
