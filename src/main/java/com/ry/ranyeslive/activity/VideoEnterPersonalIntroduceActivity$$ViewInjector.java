/*
 * Binds VideoEnterPersonalIntroduceActivity's return icon, confirm text and introduction input to
 * its annotated fields when ButterKnife.inject(this) runs. Each looked-up view is cast to the
 * field's type, and a missing id makes findRequiredView fail with the quoted field description.
 * reset sets the three fields back to null.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class VideoEnterPersonalIntroduceActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VideoEnterPersonalIntroduceActivity target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_introduce_return, "field 'ivIntroduceReturn'");
        target.ivIntroduceReturn = (ImageView) view;

        view = finder.findRequiredView(source, R.id.tv_introduce_confirm, "field 'tvIntroduceConfirm'");
        target.tvIntroduceConfirm = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_guild_introduce, "field 'etGuildIntroduce'");
        target.etGuildIntroduce = (EditText) view;

    }

    public static void reset(VideoEnterPersonalIntroduceActivity target) {

        target.ivIntroduceReturn = null;
        target.tvIntroduceConfirm = null;
        target.etGuildIntroduce = null;

    }
}
