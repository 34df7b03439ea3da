/*
 * Binds EditNickActivity's three view fields from the layout and clears them again. inject looks
 * up each id through the finder as a required view and casts it to the field's type. reset nulls
 * the same fields, so it belongs after inject once the views are no longer used.
 */
package com.ry.ranyeslive.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

/**
 * Auto-generated injector for Butterknife. Do not modify manually!
 */
public class EditNickActivity$$ViewInjector {
	public static void inject(final ButterKnife.Finder finder, final com.ry.ranyeslive.adapter.EditNickActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = (ImageView) view;

    view = finder.findRequiredView(source, R.id.tv_nick_confirm, "field 'tvNickConfirm'");
    target.tvNickConfirm = (TextView) view;

    view = finder.findRequiredView(source, R.id.et_nick, "field 'etNick'");
    target.etNick = (EditText) view;
  }

  public static void reset(com.ry.ranyeslive.adapter.EditNickActivity target) {
    target.ivReturn = null;
    target.tvNickConfirm = null;
    target.etNick = null;
  }
}
