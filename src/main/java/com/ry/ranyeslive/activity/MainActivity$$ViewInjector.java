/*
 * Binds MainActivity's content frame, tab group, four tab buttons and participation image to its
 * fields by resource id, and reset clears them. inject must run after the layout is set, because
 * findRequiredView searches source for each id and fails on the first missing one, naming the
 * field in its message.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class MainActivity$$ViewInjector {
  /**
   * Fields are assigned in the order shown, so if a later id is missing, the earlier fields are
   * already set when the failure is raised.
   */
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_main_content, "field 'flMainContent'");
    target.flMainContent = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.rg_group, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_home_page, "field 'mRadioHomePage'");
    target.mRadioHomePage = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_classification, "field 'mRadioClassification'");
    target.mRadioClassification = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_topic, "field 'mRadioTopic'");
    target.mRadioTopic = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_my, "field 'mRadioMy'");
    target.mRadioMy = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.iv_my_participation, "field 'mMyParticipation'");
    target.mMyParticipation = (ImageView) view;
  }

  /**
   * Sets all seven references to null; any later access to these fields needs another inject.
   */
  public static void reset(com.ry.ranyeslive.activity.MainActivity target) {
    target.flMainContent = null;
    target.mRadioGroup = null;
    target.mRadioHomePage = null;
    target.mRadioClassification = null;
    target.mRadioTopic = null;
    target.mRadioMy = null;
    target.mMyParticipation = null;
  }
}
