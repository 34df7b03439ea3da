/*
 * Application form for joining as a lecturer or as a guild, chosen by the enterType extra. Each
 * row opens its own child screen for a result, and onActivityResult stores the returned strings in
 * fields and shows them on the row. submit checks the fields the current type needs and posts them
 * with the saved user id, plus the phone and code from the contact screen. The server's errCode
 * decides the toast, and success closes the form.
 */
package com.ry.ranyeslive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.R;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入驻申请表：enterType 为 lecturer（讲师）或 guild（公会）
 */
public class EnterFormActivity extends BaseActionBarActivity implements View.OnClickListener {

    @InjectView(R.id.ll_guild)
    LinearLayout llGuild;
    @InjectView(R.id.rl_guild_name)
    RelativeLayout rlGuildName;
    @InjectView(R.id.tv_guild_name)
    TextView tvGuildName;
    @InjectView(R.id.rl_guild_introduce)
    RelativeLayout rlGuildIntroduce;
    @InjectView(R.id.tv_guild_introduce)
    TextView tvGuildIntroduce;
    @InjectView(R.id.rl_open_room)
    RelativeLayout rlOpenRoom;
    @InjectView(R.id.tv_open_room)
    TextView tvOpenRoom;
    @InjectView(R.id.ll_lecturer)
    LinearLayout llLecturer;
    @InjectView(R.id.rl_personal_introduce)
    RelativeLayout rlPersonalIntroduce;
    @InjectView(R.id.tv_personal_introduce)
    TextView tvPersonalIntroduce;
    @InjectView(R.id.rl_classes_content)
    RelativeLayout rlClassesContent;
    @InjectView(R.id.tv_classes_content_name)
    TextView tvClassesContentName;
    @InjectView(R.id.rl_invite_code)
    RelativeLayout rlInviteCode;
    @InjectView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @InjectView(R.id.rl_contact)
    RelativeLayout rlContact;
    @InjectView(R.id.tv_contact)
    TextView tvContact;
    @InjectView(R.id.btn_enter_submit)
    Button btnEnterSubmit;

    /**
     * Request codes 1 to 7 each pair one row with its child screen. onActivityResult switches on
     * them, so they must stay distinct.
     */
    private static final int GUILD_NAME_CODE = 1;
    private static final int GUILD_INTRODUCE_CODE = 2;
    private static final int OPEN_ROOM_CODE = 3;
    private static final int PERSONAL_INTRODUCE_CODE = 4;
    private static final int CLASSES_CONTENT_CODE = 5;
    private static final int INVITE_CODE = 6;
    private static final int CONTACT_CODE = 7;

    /**
     * Fixed in onCreate before setupActionBar. It decides the title, which group is shown, which
     * fields submit requires and which params it sends.
     */
    private boolean isLecturer;
    private String name;
    /**
     * Filled by both the guild introduction result and the personal introduction result; whichever
     * returned last is what submit sends.
     */
    private String introduce;
    private String number;
    /**
     * Holds the id of the chosen class content; only its name is shown on the row.
     */
    private String vid;
    private String inviteCode;
    private String contact;
    /**
     * phone and code arrive with contact from the contact screen and are only forwarded by submit.
     * A rejected submission with A0011 shows the confirm-verification toast.
     */
    private String phone;
    private String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling equals on the literal handles a missing extra: null or any value other than
        // lecturer gives the guild form.
        isLecturer = "lecturer".equals(getIntent().getStringExtra("enterType"));
        // The title follows the form type; the right icon is hidden and the return icon finishes.
        setupActionBar(getString(isLecturer ? R.string.lecturer_enter : R.string.guild_enter), true, null, R.drawable.icon_return, false, null, R.drawable.icon_query);
        setContentView(R.layout.activity_enter_form);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        //只显示当前入驻类型的填写项
        if (isLecturer) {
            llGuild.setVisibility(View.GONE);
        } else {
            llLecturer.setVisibility(View.GONE);
        }
        // Listeners go on every row, including those in the hidden group, because rows inside a
        // GONE container cannot be tapped.
        rlGuildName.setOnClickListener(this);
        rlGuildIntroduce.setOnClickListener(this);
        rlOpenRoom.setOnClickListener(this);
        rlPersonalIntroduce.setOnClickListener(this);
        rlClassesContent.setOnClickListener(this);
        rlInviteCode.setOnClickListener(this);
        rlContact.setOnClickListener(this);
        btnEnterSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_guild_name:
                startActivityForResult(new Intent(this, VoiceEnterNameActivity.class), GUILD_NAME_CODE);
                break;
            case R.id.rl_guild_introduce:
                startActivityForResult(new Intent(this, VoiceEnterIntroduceActivity.class), GUILD_INTRODUCE_CODE);
                break;
            case R.id.rl_open_room:
                startActivityForResult(new Intent(this, OpenRoomActivity.class), OPEN_ROOM_CODE);
                break;
            case R.id.rl_personal_introduce:
                startActivityForResult(new Intent(this, VideoEnterPersonalIntroduceActivity.class), PERSONAL_INTRODUCE_CODE);
                break;
            case R.id.rl_classes_content:
                startActivityForResult(new Intent(this, VideoEnterClassesContentActivity.class), CLASSES_CONTENT_CODE);
                break;
            case R.id.rl_invite_code:
                startActivityForResult(new Intent(this, VideoEnterInviteCodeActivity.class), INVITE_CODE);
                break;
            case R.id.rl_contact:
                startActivityForResult(new Intent(this, VideoEnterTheContactActivity.class), CONTACT_CODE);
                break;
            case R.id.btn_enter_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen closed without setting a result gives null data; returning here keeps the
        // earlier values.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case GUILD_NAME_CODE:
                // Each screen uses its own extra keys: guildname, introduce, number,
                // guildIntroduce, contentid and contentname, inviteName, and contact, phone and
                // code. A key mismatch would leave the field null.
                name = data.getStringExtra("guildname");
                tvGuildName.setText(name);
                break;
            case GUILD_INTRODUCE_CODE:
                introduce = data.getStringExtra("introduce");
                tvGuildIntroduce.setText(introduce);
                break;
            case OPEN_ROOM_CODE:
                number = data.getStringExtra("number");
                tvOpenRoom.setText(number);
                break;
            case PERSONAL_INTRODUCE_CODE:
                introduce = data.getStringExtra("guildIntroduce");
                tvPersonalIntroduce.setText(introduce);
                break;
            case CLASSES_CONTENT_CODE:
                vid = data.getStringExtra("contentid");
                tvClassesContentName.setText(data.getStringExtra("contentname"));
                break;
            case INVITE_CODE:
                inviteCode = data.getStringExtra("inviteName");
                tvInviteCode.setText(inviteCode);
                break;
            case CONTACT_CODE:
                contact = data.getStringExtra("contact");
                phone = data.getStringExtra("phone");
                code = data.getStringExtra("code");
                // The row shows contact and phone separated by a space; code is kept but not
                // displayed.
                tvContact.setText(contact + " " + phone);
                break;
        }
    }

    /**
     * 提交入驻申请
     */
    private void submit() {
        //邀请码可不填，其余项必填
        boolean complete = !TextUtils.isEmpty(introduce) && !TextUtils.isEmpty(contact)
                && (isLecturer ? !TextUtils.isEmpty(vid) : !TextUtils.isEmpty(name) && !TextUtils.isEmpty(number));
        // A lecturer form needs introduce, contact and vid; a guild form needs introduce, contact,
        // name and number. For example, a guild form with name, introduce and contact but no room
        // number stops here with the incomplete-info toast.
        if (!complete) {
            ToastUtil.showToast(this, R.string.please_complete_enter_info);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID));
        // Only a lecturer form sends lecturer; every other case, including a missing extra, is
        // sent as guild.
        params.put("enterType", isLecturer ? "lecturer" : "guild");
        params.put("introduce", introduce);
        params.put("contact", contact);
        params.put("phone", phone);
        params.put("code", code);
        // Only the current type's fields are added, and inviteCode only when non-empty, so values
        // left over from the other type never reach the server.
        if (isLecturer) {
            params.put("vid", vid);
            if (!TextUtils.isEmpty(inviteCode)) {
                params.put("inviteCode", inviteCode);
            }
        } else {
            params.put("name", name);
            params.put("number", number);
        }
        OkHttpUtils.post(Constant.APPLY_FOR_ENTER_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // An empty errCode means success: toast, then finish. A0011 gets the
                    // verification toast and any other code the generic failure toast. A missing
                    // errCode is only logged.
                    String errCode = new JSONObject(response).getString("errCode");
                    if (errCode.equals("")) {
                        ToastUtil.showToast(EnterFormActivity.this, R.string.enter_submit_success);
                        finish();
                    } else if (errCode.equals("A0011")) {
                        ToastUtil.showToast(EnterFormActivity.this, R.string.please_input_confirm_verification);
                    } else {
                        ToastUtil.showToast(EnterFormActivity.this, R.string.enter_submit_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtil.showToast(EnterFormActivity.this, R.string.net_exception);
            }
        });
    }
}
