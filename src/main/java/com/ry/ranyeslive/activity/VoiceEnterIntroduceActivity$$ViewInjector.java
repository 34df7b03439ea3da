/*
 * Binds VoiceEnterIntroduceActivity's return icon, confirm text and introduction input to its
 * annotated fields when ButterKnife.inject(this) runs. Each looked-up view is cast to the field's
 * type, and findRequiredView fails with the quoted field description if the id is missing. reset
 * sets the three fields back to null.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class VoiceEnterIntroduceActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VoiceEnterIntroduceActivity target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_voice_introduce_return, "field 'ivVoiceIntroduceReturn'");
        target.ivVoiceIntroduceReturn = (ImageView) view;

        view = finder.findRequiredView(source, R.id.tv_voice_introduce_confirm, "field 'tvVoiceIntroduceConfirm'");
        target.tvVoiceIntroduceConfirm = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_voice_introduce, "field 'etVoiceIntroduce'");
        target.etVoiceIntroduce = (EditText) view;

    }

    public static void reset(VoiceEnterIntroduceActivity target) {

        target.ivVoiceIntroduceReturn = null;
        target.tvVoiceIntroduceConfirm = null;
        target.etVoiceIntroduce = null;

    }
}
