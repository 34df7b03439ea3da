/*
 * Copies three views from source into TopicPageFragment's annotated fields by id. ButterKnife's
 * findRequiredView fails with the given field description when a view is missing. reset clears the
 * same three fields, releasing the fragment's references to those views.
 */
package com.ry.ranyeslive.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class TopicPageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.fragment.TopicPageFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_the_hottest, "field 'tvTheHottest'");
    target.tvTheHottest = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_newest, "field 'tvNewest'");
    target.tvNewest = (TextView) view;
  }

  public static void reset(com.ry.ranyeslive.fragment.TopicPageFragment target) {
    target.rlTitle = null;
    target.tvTheHottest = null;
    target.tvNewest = null;
  }
}
