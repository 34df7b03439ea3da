/*
 * Binds VoiceEnterNameActivity's three annotated fields when ButterKnife.inject(this) runs: the
 * return icon, confirm text and name input. Each looked-up view is cast to the field's type, and a
 * missing id makes findRequiredView fail with the quoted field description. reset sets the same
 * fields back to null.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class VoiceEnterNameActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VoiceEnterNameActivity target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
        target.ivReturn = (ImageView) view;

        view = finder.findRequiredView(source, R.id.tv_guild_confirm, "field 'tvGuildConfirm'");
        target.tvGuildConfirm = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_guild_name, "field 'etGuildName'");
        target.etGuildName = (EditText) view;

    }

    public static void reset(VoiceEnterNameActivity target) {

        target.ivReturn = null;
        target.tvGuildConfirm = null;
        target.etGuildName = null;

    }
}
