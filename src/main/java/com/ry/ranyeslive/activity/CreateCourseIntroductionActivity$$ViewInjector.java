/*
 * Binds the back icon, the confirm label and the introduction edit box of
 * CreateCourseIntroductionActivity by id, and clears them again in reset.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class CreateCourseIntroductionActivity$$ViewInjector {
  /**
   * Each lookup throws if source lacks the id, and the quoted name appears in that message.
   */
  public static void inject(ButterKnife.Finder finder, CreateCourseIntroductionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_course_introduce, "field 'tvCourseIntroduce'");
    target.tvCourseIntroduce = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_course_introduce, "field 'etCourseIntroduce'");
    target.etCourseIntroduce = (EditText) view;
  }

  public static void reset(CreateCourseIntroductionActivity target) {
    target.ivReturn = null;
    target.tvCourseIntroduce = null;
    target.etCourseIntroduce = null;
  }
}
