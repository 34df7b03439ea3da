/*
 * Password prompt dialog: the constructor sets its content, then exposes the password field and
 * the cancel and confirm buttons as public fields, so callers attach their own listeners and read
 * the text.
 */
package com.ry.ranyeslive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.EditText;

import com.ry.ranyeslive.R;

public class RoomPassWordDialog extends Dialog{

    public Button btnCancel,btnConfirm;
    public EditText etTextPsd;
    public RoomPassWordDialog(@NonNull Context context) {
        super(context,R.style.input_Psd_Dialog);
        setContentView(R.layout.input_psd_dialog);
        etTextPsd = (EditText) findViewById(R.id.et_room_psd);
        btnCancel = (Button)findViewById(R.id.btn_cancel);
        btnConfirm = (Button)findViewById(R.id.btn_confirm);
    }
}
