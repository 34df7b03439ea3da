/*
 * Binds VideoEnterTheContactActivity's six annotated views to its fields when
 * ButterKnife.inject(this) runs: the return icon, confirm text, name, phone and code inputs, and
 * the get-code button. Each looked-up view is cast to the field's type, and a missing id makes
 * findRequiredView fail with the quoted field description. reset sets every one of these fields
 * back to null.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class VideoEnterTheContactActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final VideoEnterTheContactActivity target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_contact_return, "field 'ivContactReturn'");
        target.ivContactReturn = (ImageView) view;

        view = finder.findRequiredView(source, R.id.tv_contact_confirm, "field 'tvContactConfirm'");
        target.tvContactConfirm = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_contact_person, "field 'etContactPerson'");
        target.etContactPerson = (EditText) view;

        view = finder.findRequiredView(source, R.id.et_contact_phone, "field 'etContactPhone'");
        target.etContactPhone = (EditText) view;

        view = finder.findRequiredView(source, R.id.et_contact_verification, "field 'etContactVerification'");
        target.etContactVerification = (EditText) view;

        view = finder.findRequiredView(source, R.id.btn_get_contact_verification, "field 'btnGetContactVerification'");
        target.btnGetContactVerification = (Button) view;

    }

    public static void reset(VideoEnterTheContactActivity target) {

        target.ivContactReturn = null;
        target.tvContactConfirm = null;
        target.etContactPerson = null;
        target.etContactPhone = null;
        target.etContactVerification = null;
        target.btnGetContactVerification = null;

    }
}
