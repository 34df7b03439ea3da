/*
 * Shows a reward dialog in which six preset buttons write 1, 5, 10, 20, 50 or 100 into an amount
 * field. The submit button validates that field and posts the reward to EXCEPTIONAL_URL. The
 * constructor only stores the recipient's nickname, avatar path, tid, target id and moneyFlag.
 * Every view exists only after showDialog, so showDialog must run before dismissDialog or any
 * click. After a successful reply, moneyFlag picks the follow-up: 1 calls the activity's
 * showSuccess, while 2 and 3 close the dialog of the adapter given through setMostAdapter or
 * setAllAdapter.
 */
package com.ry.ranyeslive.view;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.activity.TopicDetailActivity;
import com.ry.ranyeslive.adapter.AllCommentAdapter;
import com.ry.ranyeslive.adapter.MostCommentAdapter;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;
import com.ry.ranyeslive.view.weight.RoundImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播页面的打赏提示dialog
 */
public class LiveRoomExceptionalDialog implements View.OnClickListener{

    private LinearLayout llOneMoney;
    private LinearLayout llFiveMoney;
    private LinearLayout llTenMoney;
    private LinearLayout llTwentyMoney;
    private LinearLayout llFiftyMoney;
    private LinearLayout llHundredMoney;
    private EditText mInputMoney;
    private View mRootView;
    private AlertDialog mDialog;
    private RelativeLayout rlExceptionalDialog;
    private ImageView ivFinishDialog;
    private TextView tvExceptional;
    /**
     * 打赏金额的常数，点击事件设置
     */
    private static final int ONE_MONEY = 1;
    private static final int FIVE_MONEY = 5;
    private static final int TEN_MONEY = 10;
    private static final int TWENTY_MONEY = 20;
    private static final int FIFTY_MONEY = 50;
    private static final int ONE_HUNDRED_MONEY = 100;

    private Display display;
    private TopicDetailActivity mActivity;
    /**
     * Amount to send: a preset tap sets it, submit overwrites it from the field, and an empty
     * field zeroes it.
     */
    private int currenMoney;
    /**
     * Parsed field value, used only to reject zero, negative or unparsable input before the amount
     * is accepted.
     */
    private int newMoney;
    String money;
    private RoundImageView mUserIcon;
    private TextView nickName;
    private TextView nickNameTitle;
    private String nick;
    private String headUrl;
    private  String tId;
    private  String uid;
    /**
     * Chooses the success action in exceptional; values other than 1, 2 and 3 leave only the
     * server call.
     */
    private int moneyFlag;
    /**
     * Stays null unless setMostAdapter is called, in which case moneyFlag 2 does nothing visible
     * on success.
     */
    private MostCommentAdapter commentAdapter;
    private AllCommentAdapter allCommentAdapter;

    /**
     * uid here is the person being rewarded and is sent as rewardId; the sender's id is read from
     * login storage in exceptional.
     */
    public LiveRoomExceptionalDialog(TopicDetailActivity activity, String nickName,String url,String tid,String uid,int moneyFlag) {
        this.mActivity = activity;
        this.nick = nickName;
        this.headUrl = url;
        this.tId = tid;
        this.uid = uid;
        this.moneyFlag = moneyFlag;
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(mActivity.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public void setMostAdapter(MostCommentAdapter adapter){
        this.commentAdapter = adapter;
    }
    public void setAllAdapter(AllCommentAdapter adapter){
        this.allCommentAdapter = adapter;
    }
    /**
     * 显示dialog
     */
    public void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.Exceptional_Dialog);
        // The layout is inflated with a null parent, and every view field below is looked up from
        // this root.
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.exceptional_dialog, null);

        llOneMoney = (LinearLayout) mRootView.findViewById(R.id.ll_one_money);
        llFiveMoney = (LinearLayout) mRootView.findViewById(R.id.ll_five_money);
        llTenMoney = (LinearLayout) mRootView.findViewById(R.id.ll_ten_money);
        llTwentyMoney = (LinearLayout) mRootView.findViewById(R.id.ll_twenty_money);
        llFiftyMoney = (LinearLayout) mRootView.findViewById(R.id.ll_fifty_money);
        llHundredMoney = (LinearLayout) mRootView.findViewById(R.id.ll_hundred_money);
        rlExceptionalDialog = (RelativeLayout) mRootView.findViewById(R.id.rl_exceptional_dialog);
        ivFinishDialog = (ImageView) mRootView.findViewById(R.id.iv_finish);
        tvExceptional = (TextView) mRootView.findViewById(R.id.tv_exceptional);
        mInputMoney = (EditText) mRootView.findViewById(R.id.et_input_money);
        nickName = (TextView) mRootView. findViewById(R.id.tv_exceptional_nick);
        nickNameTitle = (TextView) mRootView. findViewById(R.id.tv_exceptional_person_title);
        mUserIcon = (RoundImageView) mRootView.findViewById(R.id.userIcon_exceptional);

        // 设置监听器
        tvExceptional.setOnClickListener(this);
        ivFinishDialog.setOnClickListener(this);
        llOneMoney.setOnClickListener(this);
        llFiveMoney.setOnClickListener(this);
        llTenMoney.setOnClickListener(this);
        llTwentyMoney.setOnClickListener(this);
        llFiftyMoney.setOnClickListener(this);
        llHundredMoney.setOnClickListener(this);

        nickName.setText(nick);
        nickNameTitle.setText("打赏"+nick);
        // The avatar URL is the stored path appended to IMAGE_URL_HEADER.
        Glide.with(mActivity).
                load(Constant.IMAGE_URL_HEADER+headUrl).
                into(mUserIcon);

        builder.setView(mRootView);
        mDialog = builder.create();
        mDialog.show();
        // Set after show, this stops taps outside the dialog from closing it, so the close icon or
        // the back key must be used.
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     *   退出dialog
     */
    public void dismissDialog(){
        // Dismissal is posted 50 ms later through the root layout, and the isShowing check makes
        // repeated calls harmless.
        rlExceptionalDialog.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        },50);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_finish:
                dismissDialog();
                break;
            // Preset taps only fill the field, and submit re-reads the field, so a later edit
            // wins: tap 50, change it to 7, and 7 is sent.
            case R.id.ll_one_money:
                currenMoney = ONE_MONEY;
                mInputMoney.setText(""+currenMoney);
                break;
            case R.id.ll_five_money:
                currenMoney = FIVE_MONEY;
                mInputMoney.setText(""+currenMoney);
                break;
            case R.id.ll_ten_money:
                currenMoney = TEN_MONEY;
                mInputMoney.setText(""+currenMoney);
                break;
            case R.id.ll_twenty_money:
                currenMoney = TWENTY_MONEY;
                mInputMoney.setText(""+currenMoney);
                break;
            case R.id.ll_fifty_money:
                currenMoney = FIFTY_MONEY;
                mInputMoney.setText(""+currenMoney);
                break;
            case R.id.ll_hundred_money:
                currenMoney = ONE_HUNDRED_MONEY;
                mInputMoney.setText(""+currenMoney);
                break;
            case R.id.tv_exceptional:
                // For example, "20" parses to 20, passes the check and is sent. "-5" or "0" shows
                // a toast. "abc" or "99999999999", which is past the int range, throws and counts
                // as 0.
                money = mInputMoney.getText().toString().trim();
                // 判断输入框是否为空
                if (!money.equals("")){
                    try {
                        newMoney = Integer.parseInt(money);
                    } catch (NumberFormatException e) {
                        // 位数超出金额的范围，按未输入金额处理
                        newMoney = 0;
                    }
                    if (newMoney <= 0){
                        ToastUtil.showToast(mActivity,"请选择或输入打赏金额！");
                        // break leaves the switch, so no request is sent and the field keeps the
                        // rejected text.
                        break;
                    }else {
                        if (!TextUtils.isEmpty(money) && !money.equals("")){
                            currenMoney = Integer.parseInt(money);
                            mInputMoney.setText(""+currenMoney);
                        }
                    }
                }else {
                    // An empty field discards any earlier preset value, so only the field's text
                    // can trigger a reward.
                    currenMoney = 0;
                }

                if (currenMoney <= 0){
                    ToastUtil.showToast(mActivity,"请选择或输入打赏数量！");
                }else {
                    exceptional(currenMoney);
                    // The field is cleared as soon as the request starts, before the server
                    // answers.
                    mInputMoney.setText("");
                }
                break;
        }
    }

    /**
     *  打赏请求网络操作
     */
    private void exceptional(int money){
        // The sender id comes from saved login data, and the amount is sent as the coins string.
        String userId = LoginSharedPreferencesUtil.getLoginID(ConstantLoginKey.SAVE_USER_ID);
        Map<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("tid", tId);
        params.put("rewardId", uid);
        params.put("coins", String.valueOf(money));

        OkHttpUtils.post(Constant.EXCEPTIONAL_URL, params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("====da shang",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // An empty error string means success; a missing error key throws
                    // JSONException, which is only printed.
                    String errorMassage = jsonObject.getString("error");
                    if (errorMassage.equals("")){
                        if (moneyFlag == 1 ){
                            mActivity.showSuccess();
                        }else if (moneyFlag == 2){
                            if (commentAdapter != null){
                                commentAdapter.dismissDialog();
                            }
                        }else if (moneyFlag == 3){
                            if (allCommentAdapter != null){
                                allCommentAdapter.dismissDialog();
                            }
                        }
                    }else {
                        // Every non-empty error shows the same not-enough-coins toast, whatever
                        // text the server sent.
                        if (!errorMassage.equals("")){
                            ToastUtil.showToast(mActivity,"然也币不足，请充值再打赏！");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failures show the generic network-error string resource.
                ToastUtil.showToast(mActivity,R.string.net_exception);
            }
        });
    }
}
