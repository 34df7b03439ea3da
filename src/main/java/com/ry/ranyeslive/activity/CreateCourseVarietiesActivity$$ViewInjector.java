/*
 * Binds the return arrow, the confirm button and the list of CreateCourseVarietiesActivity by id
 * into its fields, and nulls them on reset. Each lookup is required, so a missing id fails inject
 * with a message naming the field. The casts assume each id's view has the declared type.
 */
package com.ry.ranyeslive.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class CreateCourseVarietiesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ry.ranyeslive.activity.CreateCourseVarietiesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_create_course_varieties_confirm, "field 'tvCourseVarietiesConfirm'");
    target.tvCourseVarietiesConfirm = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(com.ry.ranyeslive.activity.CreateCourseVarietiesActivity target) {
    target.ivReturn = null;
    target.tvCourseVarietiesConfirm = null;
    target.mRecyclerView = null;
  }
}
