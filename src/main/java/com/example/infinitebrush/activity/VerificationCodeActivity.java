/*
 * Confirms a cash-out with an SMS code. onCreate reads the user id and phone from the USER_INFO
 * preferences, reads the amount from the "money" extra and registers for callbacks from two
 * presenters. Tapping the code text asks the login presenter to send a code. Tapping confirm sends
 * the user id, amount and entered code through the common presenter, and the screen closes when
 * the reply has status "1".
 */
package com.example.infinitebrush.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.infinitebrush.R;
import com.example.infinitebrush.bean.CommonFindselectmoneyBean;
import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.bean.UserBean;
import com.example.infinitebrush.presenter.CommonPresenter;
import com.example.infinitebrush.presenter.LoginPresenter;
import com.example.infinitebrush.tool.MyApplication;
import com.example.infinitebrush.tool.StringTools;

/**
 * 提现短信验证
 */
public class VerificationCodeActivity extends BaseActivity implements LoginPresenter.LoginListener, CommonPresenter.CommonListener {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Each presenter field is named like its class; the listener setters link the presenters back
     * to this activity.
     */
    private LoginPresenter LoginPresenter;
    private CommonPresenter CommonPresenter;
    private SharedPreferences sp;
    private String userid = "";
    private String phone = "";
    private String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        MyApplication.getInstance().addActivities(this);
        ButterKnife.bind(this);
        sp = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        userid = sp.getString("USER_ID", "");
        phone = sp.getString("USER_PHONE", "");
        // The caller must pass a "money" string in the extras bundle; it is shown as the amount
        // and sent unchanged on confirm.
        money = getIntent().getExtras().getString("money");
        LoginPresenter = new LoginPresenter();
        LoginPresenter.setLoginListener(this);
        CommonPresenter = new CommonPresenter();
        CommonPresenter.setCommonListener(this);
        tvTitle.setText("提现验证");
        tvMoney.setText("￥" + money);
    }

    @OnClick({R.id.ll_left, R.id.tv_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            // Sends a code request for the stored phone with type "2". The loading dialog closes
            // in UserCode.
            case R.id.tv_code:
                ZLoadingDialog.show();
                LoginPresenter.UserCode(phone, "2");
                break;
            case R.id.bt_confirm:
                // The code is trimmed first, so input made only of spaces counts as empty and
                // sends no request.
                String code = etCode.getText().toString().trim();
                if (StringTools.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                ZLoadingDialog.show();
                // The dialog is dismissed in UserConfirm.
                CommonPresenter.UserConfirm(userid, money, code);
                break;
        }
    }

    /**
     * The server message is shown whatever the status, so success and failure both reach the user
     * here.
     */
    @Override
    public void UserCode(PublicBean bean) {
        ZLoadingDialog.dismiss();
        showToast(bean.getMsg());
    }

    /**
     * Status "1" shows the message and closes the screen. Status "0" shows it and stays, so the
     * user can retry. Any other status only dismisses the dialog.
     */
    @Override
    public void UserConfirm(PublicBean bean) {
        ZLoadingDialog.dismiss();
        switch (bean.getStatus()) {
            case "1":
                showToast(bean.getMsg());
                finish();
                break;
            case "0":
                showToast(bean.getMsg());
                break;
        }
    }

    /**
     * These callbacks are required by the listener interfaces but are unused on this screen.
     */
    @Override
    public void UserFindlogin(UserBean bean) {

    }

    @Override
    public void UserWechatlogin(UserBean bean) {

    }

    @Override
    public void CommonFindselectmoney(CommonFindselectmoneyBean bean) {

    }

    @Override
    public void UserImmed(PublicBean bean) {

    }
}
