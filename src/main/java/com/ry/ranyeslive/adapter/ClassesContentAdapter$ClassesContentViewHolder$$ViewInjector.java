/*
 * Fills and clears the single name TextView of a course variety row holder: inject finds the view
 * by id, failing with the quoted field name if it is absent, and casts it; reset nulls it.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class ClassesContentAdapter$ClassesContentViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ClassesContentAdapter.ClassesContentViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_classes_content, "field 'tvClassesContent'");
    target.tvClassesContent = (TextView) view;
  }

  public static void reset(ClassesContentAdapter.ClassesContentViewHolder target) {
    target.tvClassesContent = null;
  }
}
