/*
 * Withdrawal screen. It shows the cash and pending amounts stored in the USER_INFO preferences,
 * loads the selectable amounts from CommonPresenter into a grid and lets the user pick one. The
 * withdraw button passes a chain of checks before calling UserImmed: a bound phone (otherwise a
 * dialog leading to BindPhoneActivity), a linked WeChat vid (otherwise a popup that sends a WeChat
 * auth request), and a chosen amount no larger than the balance. A successful UserImmed opens
 * VerificationCodeActivity with the amount. The WeChat result comes back as a broadcast carrying
 * an openid, which goes to LoginPresenter; its answer saves the user id and vid.
 */
package com.example.infinitebrush.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.infinitebrush.R;
import com.example.infinitebrush.adapter.CashOutAdapter;
import com.example.infinitebrush.bean.CommonFindselectmoneyBean;
import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.bean.UserBean;
import com.example.infinitebrush.presenter.CommonPresenter;
import com.example.infinitebrush.presenter.LoginPresenter;
import com.example.infinitebrush.tool.Constants;
import com.example.infinitebrush.tool.MyApplication;
import com.example.infinitebrush.tool.StringTools;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

public class CashOutActivity extends BaseActivity implements CommonPresenter.CommonListener, LoginPresenter.LoginListener {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_examine)
    TextView tvExamine;
    @BindView(R.id.tv_examine_money)
    TextView tvExamineMoney;
    @BindView(R.id.gv_cash)
    GridView gvCash;
    @BindView(R.id.bt_cash)
    Button btCash;
    private CommonPresenter CommonPresenter;
    private SharedPreferences sp;
    private String userid = "";
    /**
     * Pending amount from EXAMINE; it is only displayed in tvExamineMoney.
     */
    private String examine = "";
    /**
     * Available balance from MONEY; compared as a double with the chosen amount.
     */
    private String money = "";
    /**
     * Phone from USER_PHONE; empty means no phone is bound. Re-read in onResume.
     */
    private String phone = "";
    /**
     * WeChat link id from USER_VID; empty means WeChat is not linked. Updated by UserWechatlogin.
     */
    private String vid = "";
    /**
     * Amount chosen in the grid, or the first loaded amount by default; empty until the list
     * loads.
     */
    private String cashMoney = "";
    /**
     * Backing list shared with the adapter and filled by CommonFindselectmoney, so each change
     * needs notifyDataSetChanged.
     */
    private List<String> data = new ArrayList<String>();
    private CashOutAdapter CashOutAdapter;
    private PopupWindow bindPop;
    private LinearLayout ll_popup;
    private LoginPresenter LoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out);
        MyApplication.getInstance().addActivities(this);
        ButterKnife.bind(this);
        sp = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        userid = sp.getString("USER_ID", "");
        examine = sp.getString("EXAMINE", "");
        money = sp.getString("MONEY", "");
        phone = sp.getString("USER_PHONE", "");
        vid = sp.getString("USER_VID", "");
        CommonPresenter = new CommonPresenter();
        CommonPresenter.setCommonListener(this);
        LoginPresenter = new LoginPresenter();
        LoginPresenter.setLoginListener(this);
        CommonPresenter.CommonFindselectmoney(userid);
        initview();
        // The popup is built once here and is only shown from the withdraw button.
        showBindWXPop();
    }

    public void showBindWXPop() {
        bindPop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.bind_wx_popupwin, null);
        ll_popup = view.findViewById(R.id.ll_popup);
        bindPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        bindPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup dismiss it.
        bindPop.setBackgroundDrawable(new BitmapDrawable());
        bindPop.setFocusable(true);
        bindPop.setOutsideTouchable(true);
        bindPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bindPop.setContentView(view);
        RelativeLayout parent = view.findViewById(R.id.parent);
        // Tapping the popup's root area also dismisses it.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPop.dismiss();
            }
        });
        //绑定微信
        ImageView iv_wx = view.findViewById(R.id.iv_wx);
        iv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.api.isWXAppInstalled()) {
                    showToast("您的设备未安装微信客户端");
                } else {
                    // ReceiveBroadCast handles the result when an authlogin broadcast carrying an
                    // openid arrives.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "app_wechat";
                    MyApplication.api.sendReq(req);
                }
                // Dismissed whether or not the request was sent.
                bindPop.dismiss();

            }
        });

    }


    @Override
    public void UserWechatlogin(UserBean userBean) {
        // Success writes both USER_ID and USER_VID and then reloads vid, so the next withdraw tap
        // passes the WeChat check; the userid field itself is not refreshed.
        switch (userBean.getStatus()) {
            case "1":
                SharedPreferences sp = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
                sp.edit().putString("USER_ID", userBean.getData().getUserid())
                        .putString("USER_VID", userBean.getData().getVid())
                        .commit();
                vid = sp.getString("USER_VID", "");
                break;
            case "0":
                showToast(userBean.getMsg());
                break;
        }
    }

    private ReceiveBroadCast receiveBroadCast;

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only on the first resume and kept until onDestroy, so broadcasts still arrive
        // while another screen is on top.
        if (receiveBroadCast == null) {
            receiveBroadCast = new ReceiveBroadCast();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Constants.authlogin);
            registerReceiver(receiveBroadCast, filter);
        }
        // Refreshes phone when this screen comes back after BindPhoneActivity, which commits
        // USER_PHONE on success.
        phone = sp.getString("USER_PHONE", "");
    }

    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String openid = intent.getStringExtra("openid");
            ZLoadingDialog.show();
            // An empty openid sends the same auth request again instead of calling the server.
            if (StringTools.isEmpty(openid)) {
                showToast("openid空");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "app_wechat";
                MyApplication.api.sendReq(req);
            } else {
                // Sends the openid with the stored user id; the answer arrives in UserWechatlogin.
                LoginPresenter.UserWechatlogin(openid, userid);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single registration made in onResume.
        unregisterReceiver(receiveBroadCast);
    }

    private void initview() {
        tvTitle.setText("提现");
        tvCashMoney.setText("￥" + money);
        tvExamineMoney.setText("￥" + examine);
        CashOutAdapter = new CashOutAdapter(this, data);
        gvCash.setAdapter(CashOutAdapter);
        gvCash.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection index drives the grid highlight; cashMoney keeps the text of the
                // tapped amount.
                CashOutAdapter.setSelection(position);
                cashMoney = data.get(position);
                CashOutAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_examine, R.id.bt_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_examine:
                showToast("每笔现金收益审核时间最长7天");
                break;
            case R.id.bt_cash:

                // The checks run in the order phone, WeChat, chosen amount, balance; the first one
                // that fails shows its prompt and stops.
                if (StringTools.isEmpty(phone)) {
                    showBindPhoneDialog();
                    return;
                }

                if (StringTools.isEmpty(vid)) {
                    //绑定微信
                    bindPop.showAtLocation(ll_popup
                            , Gravity.BOTTOM, 0, 0);
                    return;
                }

                if (StringTools.isEmpty(cashMoney)) {
                    showToast("请选择提现金额");
                    return;
                }

                // An empty balance stops here, so parseDouble below only gets non-empty strings.
                if (StringTools.isEmpty(money)) {
                    showToast("可提现金额小于0");
                    return;
                }

                // For example, a chosen "100" against a balance of "50.5" compares 100.0 > 50.5
                // and refuses the withdrawal.
                if (Double.parseDouble(cashMoney) > Double.parseDouble(money)) {
                    showToast("提现金额不得大于可提现金额");
                    return;
                }
                // The answer arrives in UserImmed.
                CommonPresenter.UserImmed(userid);
                break;
        }
    }


    /**
     * 自定义Dialog
     */
    private void showBindPhoneDialog() {
        // The dialog is shown first, and its window's content is then replaced with the custom
        // layout below.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();

        View contentView = View.inflate(this, R.layout.dialog_submit, null);

        TextView Bind = contentView.findViewById(R.id.txt_dialog_bind);

        TextView cancle = contentView.findViewById(R.id.txt_dialog_cancle);

        Window window = alertDialog.getWindow();

        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.write_form_dialog));

        window.setContentView(contentView);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 80% of the display width; for example, 1080 px gives 864.
        lp.width = (int) (display.getWidth() * 0.8); //设置宽度
        window.setAttributes(lp);

        alertDialog.setCanceledOnTouchOutside(false);

        Bind.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // After binding, onResume re-reads USER_PHONE, so the phone check passes on the
                // next tap.
                startActivity(BindPhoneActivity.class);
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }


    /**
     * Separate no-argument handler for the back area; the binding class calls it for ll_left.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void CommonFindselectmoney(CommonFindselectmoneyBean commonFindselectmoneyBean) {
        ZLoadingDialog.dismiss();
        switch (commonFindselectmoneyBean.getStatus()) {
            case "1":
                // New amounts are appended rather than replacing earlier ones, and the first
                // becomes the default choice when the list is not empty.
                data.addAll(commonFindselectmoneyBean.getData());
                if (!data.isEmpty()) {
                    cashMoney = data.get(0);
                }
                CashOutAdapter.notifyDataSetChanged();
                break;
            case "0":
                showToast(commonFindselectmoneyBean.getMsg());
                break;
        }
    }

    @Override
    public void UserImmed(PublicBean publicBean) {
        ZLoadingDialog.dismiss();
        switch (publicBean.getStatus()) {
            case "1":
                Bundle bundle = new Bundle();
                // The chosen amount is passed on under the key "money", and this screen then
                // closes.
                bundle.putString("money", cashMoney);
                startActivity(VerificationCodeActivity.class, bundle);
                finish();
                break;
            case "0":
                showToast(publicBean.getMsg());
                break;
        }
    }


    @Override
    public void UserConfirm(PublicBean publicBean) {

    }

    @Override
    public void UserCode(PublicBean publicBean) {

    }

    @Override
    public void UserFindlogin(UserBean userBean) {

    }


}
