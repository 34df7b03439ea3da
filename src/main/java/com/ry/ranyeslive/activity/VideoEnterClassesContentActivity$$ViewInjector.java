/*
 * Binds VideoEnterClassesContentActivity's three annotated fields when ButterKnife.inject(this)
 * runs: it looks up each view id in source and casts the result to the field's type.
 * findRequiredView fails, citing the quoted field description, if the layout lacks the id. reset
 * sets the same fields back to null.
 */
package com.ry.ranyeslive.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class VideoEnterClassesContentActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VideoEnterClassesContentActivity target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_classes_content_return, "field 'ivClassesContentReturn'");
        target.ivClassesContentReturn = (ImageView) view;

        view = finder.findRequiredView(source, R.id.tv_classes_content, "field 'tvClassesContent'");
        target.tvClassesContent = (TextView) view;

        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;

    }

    public static void reset(VideoEnterClassesContentActivity target) {

        target.ivClassesContentReturn = null;
        target.tvClassesContent = null;
        target.mRecyclerView = null;

    }
}
