/*
 * Binds each annotated view field of CreateCourseActivity to its view by id, and clears those
 * fields again. inject runs through ButterKnife.inject in onCreate, and every lookup goes through
 * findRequiredView, so an id missing from the layout makes injection fail, naming the field,
 * instead of leaving that field null.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class CreateCourseActivity$$ViewInjector {
  /**
   * Assigns fields in declaration order from views found in source; each cast assumes the view
   * under that id is the RelativeLayout, TextView or Button the field declares, so a mismatched
   * type in the layout fails here with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.CreateCourseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_course_theme, "field 'rlCourseTheme'");
    target.rlCourseTheme = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_course_theme_text, "field 'tvCourseThemeText'");
    target.tvCourseThemeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_course_introduce, "field 'rlCourseIntroduce'");
    target.rlCourseIntroduce = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_course_introduce_text, "field 'tvCourseIntroduceText'");
    target.tvCourseIntroduceText = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_create_course_time, "field 'rlCreateCourseTime'");
    target.rlCreateCourseTime = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_course_start_time, "field 'tvCourseStartTime'");
    target.tvCourseStartTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_create_course_end_time, "field 'rlCreateCourseEndTime'");
    target.rlCreateCourseEndTime = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_course_end_time, "field 'tvCourseEndTime'");
    target.tvCourseEndTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_create_course_live_type, "field 'rlCreateCourseLiveType'");
    target.rlCreateCourseLiveType = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_create_course_live_type, "field 'tvCreateCourseLiveType'");
    target.tvCreateCourseLiveType = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_live_the_form, "field 'rlLiveTheForm'");
    target.rlLiveTheForm = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_live_the_form, "field 'tvLiveTheForm'");
    target.tvLiveTheForm = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_course_varieties, "field 'rlCourseVarieties'");
    target.rlCourseVarieties = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_create_course_varieties, "field 'tvCreateCourseVarieties'");
    target.tvCreateCourseVarieties = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_upload_front_cover, "field 'rlUploadFrontCover'");
    target.rlUploadFrontCover = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.btn_create_course_submit, "field 'btnCreateCourseSubmit'");
    target.btnCreateCourseSubmit = (Button) view;
  }

  /**
   * Nulls every bound field, dropping the activity's references to its views; click handling and
   * text updates in the activity cannot reach the views after this.
   */
  public static void reset(com.ry.ranyeslive.activity.CreateCourseActivity target) {
    target.rlCourseTheme = null;
    target.tvCourseThemeText = null;
    target.rlCourseIntroduce = null;
    target.tvCourseIntroduceText = null;
    target.rlCreateCourseTime = null;
    target.tvCourseStartTime = null;
    target.rlCreateCourseEndTime = null;
    target.tvCourseEndTime = null;
    target.rlCreateCourseLiveType = null;
    target.tvCreateCourseLiveType = null;
    target.rlLiveTheForm = null;
    target.tvLiveTheForm = null;
    target.rlCourseVarieties = null;
    target.tvCreateCourseVarieties = null;
    target.rlUploadFrontCover = null;
    target.btnCreateCourseSubmit = null;
  }
}
