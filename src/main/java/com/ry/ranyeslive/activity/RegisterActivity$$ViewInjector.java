/*
 * Binds the registration screen's views to RegisterActivity's fields and unbinds them. inject
 * looks up each of the eight views by id in source, casts it to the field's widget type and stores
 * it on target. reset sets the same eight fields back to null. inject has to run only after the
 * layout is set, because every lookup is required.
 */
package com.ry.ranyeslive.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ry.ranyeslive.R;

public class RegisterActivity$$ViewInjector
{
    /**
     * findRequiredView takes the source, the layout id and a field description that ButterKnife
     * puts in its error when the id is absent. The cast after each lookup must match the widget
     * type the layout declares for that id.
     */
    public static void inject (ButterKnife.Finder finder, final RegisterActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.btn_get_verification_code, "field \'btnGetVerificationCode\'");
        target.btnGetVerificationCode = (Button)view;
        view = finder.findRequiredView(source, R.id.et_phone, "field \'etPhone\'");
        target.etPhone = (EditText)view;
        view = finder.findRequiredView(source, R.id.et_Verification_code, "field \'etVerificationCode\'");
        target.etVerificationCode = (EditText)view;
        view = finder.findRequiredView(source, R.id.et_nickname, "field \'etNickname\'");
        target.etNickname = (EditText)view;
        view = finder.findRequiredView(source, R.id.et_six_password, "field \'etSixPassword\'");
        target.etSixPassword = (EditText)view;
        view = finder.findRequiredView(source, R.id.btn_register, "field \'btnRegister\'");
        target.btnRegister = (Button)view;
        view = finder.findRequiredView(source, R.id.tv_phone_there_are, "field \'tvPhoneThereAre\'");
        target.tvPhoneThereAre = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_username_there_are, "field \'tvUsernameTHereAre\'");
        target.tvUsernameTHereAre = (TextView)view;
    }

    public static void reset (RegisterActivity target)
    {
        target.btnGetVerificationCode = null;
        target.etPhone = null;
        target.etVerificationCode = null;
        target.etNickname = null;
        target.etSixPassword = null;
        target.btnRegister = null;
        target.tvPhoneThereAre = null;
        target.tvUsernameTHereAre = null;
    }
}
