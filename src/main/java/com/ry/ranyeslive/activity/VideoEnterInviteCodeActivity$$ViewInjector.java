/*
 * Binds VideoEnterInviteCodeActivity's return icon, confirm text and code input to its annotated
 * fields when ButterKnife.inject(this) runs, casting each looked-up view to the field's type. A
 * missing id makes findRequiredView fail with the quoted field description. reset sets all three
 * fields back to null.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class VideoEnterInviteCodeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VideoEnterInviteCodeActivity target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_invite_code_return, "field 'ivInviteCodeReturn'");
        target.ivInviteCodeReturn = (ImageView) view;

        view = finder.findRequiredView(source, R.id.tv_invite_code_confirm, "field 'tvInviteCodeConfirm'");
        target.tvInviteCodeConfirm = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_invite_name, "field 'etInviteName'");
        target.etInviteName = (EditText) view;

    }

    public static void reset(VideoEnterInviteCodeActivity target) {

        target.ivInviteCodeReturn = null;
        target.tvInviteCodeConfirm = null;
        target.etInviteName = null;

    }
}
