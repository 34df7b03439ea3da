/*
 * Drives a recharge screen where the user picks one of five preset amounts or types a custom one,
 * then confirms. The tapped option's id in onClick decides which option is highlighted and sets
 * money (a preset divided by one_hundred). It also sets isInput, which tells the confirm branch
 * whether to recompute money from the text box. The confirm button checks that money is at least 1
 * and shows it in a toast. loadingWXPaymentData separately posts a pay_sn to a server and reads
 * signing fields from the JSON reply.
 */
package com.ry.ranyeslive.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ry.ranyeslive.constants.Constant;
import com.ry.ranyeslive.constants.ConstantLoginKey;
import com.ry.ranyeslive.R;
import com.ry.ranyeslive.utils.LoginSharedPreferencesUtil;
import com.ry.ranyeslive.utils.OkHttpUtils;
import com.ry.ranyeslive.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 冉冄充值界面
 */
public class RechargeActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * These view fields are assigned by RechargeActivity$$ViewInjector.inject when
     * ButterKnife.inject runs in onCreate, so they are null before that call.
     */
    @InjectView(R.id.tv_recharge_one_hundred)//100
    TextView tvRechargeOneHundred;
    @InjectView(R.id.tv_recharge_eight_hundred)//800
    TextView tvRechargeEightHundred;
    @InjectView(R.id.tv_recharge_two_thousand_and_five_hundred)//2500
    TextView tvRechargeTwoThousandAndFiveHundred;
    @InjectView(R.id.tv_recharge_eight_thousand)//8000
    TextView tvRechargeEightThousand;
    @InjectView(R.id.tv_recharge_fifty_thousand)//50000
    TextView tvRechargeFifty_thousand;
    @InjectView(R.id.tv_recharge_other)
    TextView tvRechargeOther;
    @InjectView(R.id.btn_confirm_recharge)
    Button btnConfirmRecharge;
    @InjectView(R.id.et_input_recharge_number)
    EditText etInputRechargeNumber;
    @InjectView(R.id.ll_recharge_des)
    LinearLayout llRechargeDes;
    @InjectView(R.id.tv_ranyes_bi_number)
    TextView tvRanyesBiNumber;
    @InjectView(R.id.tv_ranyes_money_number)
    TextView tvRanyesMoneyNumber;
    @InjectView(R.id.tv_recharge_name)
    TextView tvRechargeName;
    /**
     * Value checked and displayed by the confirm button. It starts at 0, so confirming before any
     * option is chosen hits the money < 1 check and shows the select-amount toast.
     */
    private int money = 0;
    /**
     * Every amount is divided by this value: 100 gives 1, 800 gives 8, 2500 gives 25, 8000 gives
     * 80 and 50000 gives 500.
     */
    private int one_hundred = 100;
    private int eight_hundred = 800;
    private int two_thousand_and_five_hundred = 2500;
    private int eight_thousand = 8000;
    private int fifty_thousand = 50000;
    /**
     * True only after the custom option is tapped; any preset sets it back to false, so confirm
     * then uses the preset's money instead of the text box.
     */
    private boolean isInput = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.ranyes_recharge), true, null, R.drawable.icon_return, false, null, R.drawable.icon_query);
        // The layout must be set before ButterKnife.inject, because injection looks the bound
        // views up in this layout.
        setContentView(R.layout.activity_ranyes_recharge);
        ButterKnife.inject(this);
        // Runs after injection because initView uses the bound fields.
        initView();
    }
    /**
     * 初始化控件
     */
    private void initView() {
        // All six options and the confirm button share this activity's onClick, which tells them
        // apart by view id.
        tvRechargeOneHundred.setOnClickListener(this);
        tvRechargeEightHundred.setOnClickListener(this);
        tvRechargeTwoThousandAndFiveHundred.setOnClickListener(this);
        tvRechargeEightThousand.setOnClickListener(this);
        tvRechargeFifty_thousand.setOnClickListener(this);
        tvRechargeOther.setOnClickListener(this);
        btnConfirmRecharge.setOnClickListener(this);
        // Fills the name label from the login name stored under the "user_login_name" key.
        String userLoginName = LoginSharedPreferencesUtil.getUserLoginName(ConstantLoginKey.USER_LOGIN_NAME);
        tvRechargeName.setText(userLoginName);
    }
    @Override
    public void onClick(View v) {
        // Each preset case follows one pattern. It hides the custom-input views, paints the tapped
        // option with a solid #Fdd947 background and #1D1E23 text, and resets the other five
        // options to text_black_bg with #Fdd947 text. Exactly one option stays highlighted, so a
        // new option must be added to every case.
        switch (v.getId()) {
            case R.id.tv_recharge_one_hundred://100
                isInput = false;
                etInputRechargeNumber.setVisibility(View.GONE);
                llRechargeDes.setVisibility(View.GONE);
                tvRanyesBiNumber.setVisibility(View.GONE);
                tvRanyesMoneyNumber.setVisibility(View.GONE);
                tvRechargeOneHundred.setBackgroundColor(Color.parseColor("#Fdd947"));
                tvRechargeEightHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeTwoThousandAndFiveHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeEightThousand.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeFifty_thousand.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeOther.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeOneHundred.setTextColor(Color.parseColor("#1D1E23"));
                tvRechargeEightHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeTwoThousandAndFiveHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeEightThousand.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeFifty_thousand.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeOther.setTextColor(Color.parseColor("#Fdd947"));
                // 100 / 100 gives money = 1.
                money = one_hundred / one_hundred;
                break;
            case R.id.tv_recharge_eight_hundred://800
                isInput = false;
                etInputRechargeNumber.setVisibility(View.GONE);
                llRechargeDes.setVisibility(View.GONE);
                tvRanyesBiNumber.setVisibility(View.GONE);
                tvRanyesMoneyNumber.setVisibility(View.GONE);
                tvRechargeOneHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeEightHundred.setBackgroundColor(Color.parseColor("#Fdd947"));
                tvRechargeTwoThousandAndFiveHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeEightThousand.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeFifty_thousand.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeOther.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeOneHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeEightHundred.setTextColor(Color.parseColor("#1D1E23"));
                tvRechargeTwoThousandAndFiveHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeEightThousand.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeFifty_thousand.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeOther.setTextColor(Color.parseColor("#Fdd947"));
                // 800 / 100 gives money = 8.
                money = eight_hundred / one_hundred;
                break;
            case R.id.tv_recharge_two_thousand_and_five_hundred://2500
                isInput = false;
                etInputRechargeNumber.setVisibility(View.GONE);
                llRechargeDes.setVisibility(View.GONE);
                tvRanyesBiNumber.setVisibility(View.GONE);
                tvRanyesMoneyNumber.setVisibility(View.GONE);
                tvRechargeOneHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeEightHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeTwoThousandAndFiveHundred.setBackgroundColor(Color.parseColor("#Fdd947"));
                tvRechargeEightThousand.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeFifty_thousand.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeOther.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeOneHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeEightHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeTwoThousandAndFiveHundred.setTextColor(Color.parseColor("#1D1E23"));
                tvRechargeEightThousand.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeFifty_thousand.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeOther.setTextColor(Color.parseColor("#Fdd947"));
                // 2500 / 100 gives money = 25.
                money = two_thousand_and_five_hundred / one_hundred;
                break;
            case R.id.tv_recharge_eight_thousand://8000
                isInput = false;
                etInputRechargeNumber.setVisibility(View.GONE);
                llRechargeDes.setVisibility(View.GONE);
                tvRanyesBiNumber.setVisibility(View.GONE);
                tvRanyesMoneyNumber.setVisibility(View.GONE);
                tvRechargeOneHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeEightHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeTwoThousandAndFiveHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeEightThousand.setBackgroundColor(Color.parseColor("#Fdd947"));
                tvRechargeFifty_thousand.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeOther.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeOneHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeEightHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeTwoThousandAndFiveHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeEightThousand.setTextColor(Color.parseColor("#1D1E23"));
                tvRechargeFifty_thousand.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeOther.setTextColor(Color.parseColor("#Fdd947"));
                // 8000 / 100 gives money = 80.
                money = eight_thousand / one_hundred;
                break;
            case R.id.tv_recharge_fifty_thousand://50000
                isInput = false;
                etInputRechargeNumber.setVisibility(View.GONE);
                llRechargeDes.setVisibility(View.GONE);
                tvRanyesBiNumber.setVisibility(View.GONE);
                tvRanyesMoneyNumber.setVisibility(View.GONE);
                tvRechargeOneHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeEightHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeTwoThousandAndFiveHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeEightThousand.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeFifty_thousand.setBackgroundColor(Color.parseColor("#Fdd947"));
                tvRechargeOther.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeOneHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeEightHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeTwoThousandAndFiveHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeEightThousand.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeFifty_thousand.setTextColor(Color.parseColor("#1D1E23"));
                tvRechargeOther.setTextColor(Color.parseColor("#Fdd947"));
                // 50000 / 100 gives money = 500.
                money = fifty_thousand / one_hundred;
                break;
            // Shows the text box and the two number labels but leaves money unchanged; with
            // isInput true, the confirm branch overwrites money from the typed text.
            case R.id.tv_recharge_other:
                isInput = true;
                etInputRechargeNumber.setVisibility(View.VISIBLE);
                llRechargeDes.setVisibility(View.VISIBLE);
                tvRanyesBiNumber.setVisibility(View.VISIBLE);
                tvRanyesMoneyNumber.setVisibility(View.VISIBLE);
                tvRechargeOneHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeEightHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeTwoThousandAndFiveHundred.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeEightThousand.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeFifty_thousand.setBackgroundResource(R.drawable.text_black_bg);
                tvRechargeOther.setBackgroundColor(Color.parseColor("#Fdd947"));
                tvRechargeOneHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeEightHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeTwoThousandAndFiveHundred.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeEightThousand.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeFifty_thousand.setTextColor(Color.parseColor("#Fdd947"));
                tvRechargeOther.setTextColor(Color.parseColor("#1D1E23"));
                break;
            case R.id.btn_confirm_recharge://点击充值

                // The custom path replaces money with the typed amount before the shared minimum
                // check below.
                if(isInput){
                    String inputMoney = etInputRechargeNumber.getText().toString().trim();
                    // Text that is blank after trimming shows a prompt and stops here, so money
                    // keeps its earlier value and nothing is displayed.
                    if(TextUtils.isEmpty(inputMoney) || inputMoney.equals("")){
                        ToastUtil.showToast(this,R.string.please_input_recharge_number);
                        return;
                    }
                    // The trimmed text must parse as an int for Integer.parseInt.
                    int ranyseBi = Integer.parseInt(inputMoney);
                    // The two labels are filled only on confirm, not while typing.
                    tvRanyesBiNumber.setText(String.valueOf(ranyseBi));
                    // Integer division truncates: 250 gives 2, and 99 gives 0, which then fails
                    // the money < 1 check.
                    money = ranyseBi/one_hundred;
                    tvRanyesMoneyNumber.setText(String.valueOf(money));
                }
                // Shared by both paths: a preset always passes, while a custom amount below 100 or
                // no selection at all stops here.
                if (money < 1) {
                    ToastUtil.showToast(this, R.string.please_select_recharge_number);
                    return;
                }
                // The message carries the computed money value, for example 8 for the 800 option.
                ToastUtil.showToast(this, "您充值了： "+money+" 块");
                break;
        }
    }

    /**
     * 请求得到微信支付相关数据
     */
    public void loadingWXPaymentData(String pay_sn){
        // The request carries a single form field, pay_sn, taken unchanged from the caller.
        Map<String, String> params = new HashMap<>();
        params.put("pay_sn",pay_sn);
        OkHttpUtils.post(Constant.URL_MEMBER_WX_PAYMENT,params,new OkHttpUtils.ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    // JSONObject.getString throws JSONException when a key is missing, so a reply
                    // lacking any of the seven fields falls through to the catch block.
                    JSONObject jsonObject = new JSONObject(response);
                    String appid = jsonObject.getString("appid");
                    String noncestr = jsonObject.getString("noncestr");
                    String packageValue = jsonObject.getString("package");
                    String partnerid = jsonObject.getString("partnerid");
                    String prepayid = jsonObject.getString("prepayid");
                    String sign = jsonObject.getString("sign");
                    String timestamp = jsonObject.getString("timestamp");


                } catch (JSONException e) {
                    // A malformed or incomplete reply is only logged by printing the stack trace.
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
