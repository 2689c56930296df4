/*
 * Lets the signed-in user bind a phone number with an SMS code. Tapping the code label checks the
 * number, starts a 60-second TimeCount that keeps the label disabled and shows the countdown, and
 * asks LoginPresenter for a code. The presenter answers through UserCode, which stores the
 * returned code. The bind button checks the input against that stored code and then calls
 * UserFindlogin; on success it saves USER_PHONE in the USER_INFO preferences and closes the
 * screen.
 */
package com.example.infinitebrush.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.infinitebrush.R;
import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.bean.UserBean;
import com.example.infinitebrush.presenter.LoginPresenter;
import com.example.infinitebrush.tool.MyApplication;
import com.example.infinitebrush.tool.StringTools;

public class BindPhoneActivity extends BaseActivity implements LoginPresenter.LoginListener {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.bt_bind)
    Button btBind;
    private LoginPresenter LoginPresenter;
    /**
     * The code that the bind button compares against; a successful UserCode response replaces it
     * with the response data.
     */
    private String verifycode = "8888";
    /**
     * Read from USER_ID in onCreate (empty if none is stored) and sent unchanged with the bind
     * request.
     */
    private String userid = "";
    /**
     * Created on the first code request and reused afterwards; cancelled in onDestroy and when the
     * code request fails.
     */
    private TimeCount timeCount;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        MyApplication.getInstance().addActivities(this);
        ButterKnife.bind(this);
        LoginPresenter = new LoginPresenter();
        // Registers this activity to receive the UserCode and UserFindlogin results.
        LoginPresenter.setLoginListener(this);
        sp = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        userid = sp.getString("USER_ID", "");
        initview();
    }

    private void initview() {
        tvTitle.setText("绑定手机");
    }


    @OnClick({R.id.ll_left, R.id.tv_code, R.id.bt_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;

            case R.id.tv_code:
                // Disabled at once so a second tap can't send another request; each validation
                // failure below re-enables it, while on success it stays disabled until
                // TimeCount.onFinish runs.
                tvCode.setClickable(false);
                String phone = etPhone.getText().toString().trim();
                if (StringTools.isEmpty(phone)) {
                    showToast("请输入手机号");
                    tvCode.setClickable(true);
                    return;
                }

                if (!StringTools.isMobileNO(phone)) {
                    showToast("请输入正确手机号");
                    tvCode.setClickable(true);
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard attached to the phone field's window before the
                // countdown and request start.
                imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
                if (timeCount == null) {
                    timeCount = new TimeCount(60000, 1000);
                } else {
                    timeCount.onTick(6000);
                }
                timeCount.start();
                ZLoadingDialog.show();
                // The answer arrives in UserCode, which closes the loading dialog shown just
                // above.
                LoginPresenter.UserCode(phone, "1");
                break;

            case R.id.bt_bind:
                String code = etCode.getText().toString().trim();
                if (StringTools.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                String phone2 = etPhone.getText().toString().trim();
                if (StringTools.isEmpty(phone2)) {
                    showToast("请输入手机号");
                    return;
                }

                if (!StringTools.isMobileNO(phone2)) {
                    showToast("请输入正确手机号");
                    return;
                }

                // Compared with the code last stored by UserCode; a mismatch stops here without
                // sending any request.
                if (!code.equals(verifycode)) {
                    showToast("验证码输入有误");
                    return;
                }
                ZLoadingDialog.show();
                // Sends the stored user id, the entered code and the phone; the answer arrives in
                // UserFindlogin.
                LoginPresenter.UserFindlogin(userid, code, phone2);
                break;
        }
    }


    @Override
    public void UserCode(PublicBean publicBean) {
        ZLoadingDialog.dismiss();
        // Only statuses "1" and "0" are handled; any other status just closes the loading dialog.
        switch (publicBean.getStatus()) {
            case "1":
                verifycode = publicBean.getData();
                showToast(publicBean.getMsg());
                break;
            case "0":
                showToast(publicBean.getMsg());
                if (timeCount != null) {
                    // onFinish restores the label's text, colour and clickability at once, and
                    // cancel stops further ticks, so the user can ask again straight away.
                    timeCount.onFinish();
                    timeCount.cancel();
                }
                break;
        }
    }

    @Override
    public void UserFindlogin(UserBean userBean) {
        ZLoadingDialog.dismiss();
        switch (userBean.getStatus()) {
            case "1":
                SharedPreferences sp = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
                // CashOutActivity re-reads USER_PHONE in onResume, so after this commit its
                // withdraw check sees the bound phone.
                sp.edit().putString("USER_PHONE", userBean.getData().getPhone()).commit();
                showToast(userBean.getMsg());
                finish();
                break;
            case "0":
                showToast(userBean.getMsg());
                break;
        }
    }

    @Override
    public void UserWechatlogin(UserBean userBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise keep updating tvCode after the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }


    /**
     * Countdown that drives the code label: grey with the remaining seconds while running, red and
     * clickable again when finished.
     */
    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 59400 ms remaining shows 59 in the label.
            tvCode.setText((millisUntilFinished / 1000) + "s后重试");
            tvCode.setTextColor(getResources().getColor(R.color.gray_999));
        }

        @Override
        public void onFinish() {
            tvCode.setText("获取验证码");
            tvCode.setTextColor(getResources().getColor(R.color.red_ed1447));
            tvCode.setClickable(true);
        }


    }


}
