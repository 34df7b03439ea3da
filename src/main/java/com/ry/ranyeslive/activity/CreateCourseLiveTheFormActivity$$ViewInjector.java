/*
 * Finds each of the six views of CreateCourseLiveTheFormActivity by id and stores it in the field
 * of the same name, so the click listeners set in initView have targets. Reset sets the fields
 * back to null.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class CreateCourseLiveTheFormActivity$$ViewInjector {
  /**
   * Row layouts are cast to RelativeLayout and check marks to ImageView. A layout with another
   * type at those ids fails here, as does a missing id.
   */
  public static void inject(ButterKnife.Finder finder, CreateCourseLiveTheFormActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_create_course_form_confirm, "field 'tvFormConfirm'");
    target.tvFormConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_voice_live_checkbox, "field 'rlVoiceLiveCheckbox'");
    target.rlVoiceLiveCheckbox = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_voice_live_checkbox, "field 'ivVoiceLiveCheckbox'");
    target.ivVoiceLiveCheckbox = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_video_live_checkbox, "field 'rlVideoLiveCheckbox'");
    target.rlVideoLiveCheckbox = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_video_live_checkbox, "field 'ivVideoLiveCheckbox'");
    target.ivVideoLiveCheckbox = (ImageView) view;
  }

  /**
   * After this the activity's view fields are null and must not be used until inject runs again.
   */
  public static void reset(CreateCourseLiveTheFormActivity target) {
    target.ivReturn = null;
    target.tvFormConfirm = null;
    target.rlVoiceLiveCheckbox = null;
    target.ivVoiceLiveCheckbox = null;
    target.rlVideoLiveCheckbox = null;
    target.ivVideoLiveCheckbox = null;
  }
}
