/*
 * Shows the user's gold, withdrawable money and money under review, and links to the cash-out and
 * invitation screens. onCreate binds the views, reads the stored user id and registers this
 * activity as the gold presenter's listener. Each onResume shows the loading dialog and asks the
 * presenter for fresh totals, and findBygoldandmoney fills the views from the reply. The
 * invitation code it receives is kept for the invitation screen, and the money values are cached
 * in the USER_INFO preferences.
 */
package com.example.infinitebrush.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.infinitebrush.R;
import com.example.infinitebrush.bean.FindBygoldandmoneyBean;
import com.example.infinitebrush.bean.GoldBean;
import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.presenter.GoldPresenter;
import com.example.infinitebrush.tool.MyApplication;

/**
 * 我的收益：金币、可提现金额与审核中金额
 */
public class ProfitActivity extends BaseActivity implements GoldPresenter.GoldListener {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_examine_money)
    TextView tvExamineMoney;
    @BindView(R.id.ll_cash_out)
    LinearLayout llCashOut;
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;
    /**
     * Created in onCreate; onResume uses it, so onCreate must have run first.
     */
    private GoldPresenter GoldPresenter;
    private SharedPreferences sp;
    /**
     * Read once in onCreate and stays "" if no USER_ID has been stored.
     */
    private String userid = "";
    /**
     * Stays "" until the first reply with status "1" arrives, so an early tap on the invitation
     * row passes an empty code.
     */
    private String invitationCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit);
        MyApplication.getInstance().addActivities(this);
        ButterKnife.bind(this);
        sp = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        userid = sp.getString("USER_ID", "");
        GoldPresenter = new GoldPresenter();
        GoldPresenter.setGoldListener(this);
        tvTitle.setText("我的收益");
    }

    /**
     * Reloads on every return to the foreground, so the totals are refreshed after coming back
     * from the cash-out screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is dismissed in findBygoldandmoney, which the presenter calls with the reply.
        ZLoadingDialog.show();
        GoldPresenter.findBygoldandmoney(userid);
    }

    @OnClick({R.id.ll_left, R.id.ll_cash_out, R.id.ll_invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_cash_out:
                startActivity(CashOutActivity.class);
                break;
            case R.id.ll_invitation:
                Bundle bundle = new Bundle();
                bundle.putString("invitationCode", invitationCode);
                startActivity(InvitationActivity.class, bundle);
                break;
        }
    }

    /**
     * Status "1" fills the views and the cache, and status "0" shows the server message. Any other
     * status only dismisses the dialog.
     */
    @Override
    public void findBygoldandmoney(FindBygoldandmoneyBean bean) {
        ZLoadingDialog.dismiss();
        switch (bean.getStatus()) {
            case "1":
                FindBygoldandmoneyBean.DataBean.user user = bean.getData().getUser();
                invitationCode = user.getInvicode();
                // A gold value of "120" is shown as "120金币". The money fields are prefixed with
                // the yuan sign.
                tvGold.setText(user.getGold() + "金币");
                tvMoney.setText("￥" + user.getMoney());
                tvExamineMoney.setText("审核中：￥" + user.getWithdrawal());
                // commit writes the preferences synchronously before the method returns.
                sp.edit().putString("MONEY", user.getMoney())
                        .putString("EXAMINE", user.getWithdrawal())
                        .commit();
                break;
            case "0":
                showToast(bean.getMsg());
                break;
        }
    }

    /**
     * Not used by this screen; it only needs findBygoldandmoney.
     */
    @Override
    public void findbyjinshan(GoldBean bean) {

    }

    @Override
    public void findgold(PublicBean bean) {

    }
}
