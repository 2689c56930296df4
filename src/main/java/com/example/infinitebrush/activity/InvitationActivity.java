/*
 * Shows the user's invitation code, invite count, current profit, an estimated amount and a list
 * of invite records, and lets the user copy the code, share a link to WeChat, or enter someone
 * else's code. onCreate reads the code from the launching Intent and the user and WeChat ids from
 * the USER_INFO preferences, then asks InvitationAddPresenter for the data. It also builds both
 * bottom popups up front so that onViewClicked can show them later. The presenter answers through
 * the two InvitationAddListener callbacks, which dismiss the loading dialog and branch on the
 * status string "1" or "0". Entering a code needs a stored WeChat id; without one, the bind popup
 * starts WeChat authorization instead.
 */
package com.example.infinitebrush.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.infinitebrush.R;
import com.example.infinitebrush.adapter.InvitationAdapter;
import com.example.infinitebrush.bean.InvitationInfoBean;
import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.presenter.InvitationAddPresenter;
import com.example.infinitebrush.tool.ClipeBoardUtil;
import com.example.infinitebrush.tool.MyApplication;
import com.example.infinitebrush.tool.StringTools;
import com.example.infinitebrush.view.MyListView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends BaseActivity implements InvitationAddPresenter.InvitationAddListener {

    /**
     * Created in onCreate with this activity as its listener; the info request and the code
     * submission both go through it.
     */
    private InvitationAddPresenter InvitationAddPresenter;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.ll_copy_invitation)
    LinearLayout llCopyInvitation;
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_estimate_money)
    TextView tvEstimateMoney;
    @BindView(R.id.ll_cash_out)
    LinearLayout llCashOut;
    @BindView(R.id.mlv_invitation)
    MyListView mlvInvitation;
    private SharedPreferences sp;
    /**
     * Read once in onCreate and sent with both presenter requests.
     */
    private String userid = "";
    private String invitation = "";
    private InvitationAdapter InvitationAdapter;
    private String invitationCode = "";
    /**
     * Built by showShareWXPop in onCreate; onViewClicked shows it without a null check, so that
     * setup must run before any click.
     */
    private PopupWindow sharePop;
    /**
     * Views taken from inside each popup's own layout and passed as the parent view to
     * showAtLocation.
     */
    private LinearLayout ll_popup;
    private LinearLayout ll_popup2;
    /**
     * Built by showBindWXPop in onCreate and shown from the tv_right branch when no WeChat id is
     * stored.
     */
    private PopupWindow bindPop;
    /**
     * The adapter is given this same list instance, so InvitationInfo appends into it and notifies
     * the adapter rather than replacing the list.
     */
    private List<InvitationInfoBean.DataBean.list> DataBean = new ArrayList<>();
    /**
     * An empty value means no WeChat account is stored, which decides what the tv_right click
     * does.
     */
    private String vid = ""; //微信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_invitation);
        MyApplication.getInstance().addActivities(this);
        ButterKnife.bind(this);
        // The launching Intent must carry extras with an invitationCode entry, because getExtras()
        // returns null when no extras were set.
        invitationCode = this.getIntent().getExtras().getString("invitationCode");
        sp = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        userid = sp.getString("USER_ID", "");
        vid = sp.getString("USER_VID", "");
        InvitationAddPresenter = new InvitationAddPresenter();
        InvitationAddPresenter.setInvitationAddListener(this);
        // Shown before the request; each listener callback dismisses it, whatever the status.
        ZLoadingDialog.show();
        InvitationAddPresenter.InvitationInfo(userid);
        // Wires the adapter to DataBean, which InvitationInfo later fills.
        initView();
        showShareWXPop();

        showBindWXPop();
    }

    private void initView() {
        tvInvitationCode.setText(invitationCode);
        InvitationAdapter = new InvitationAdapter(InvitationActivity.this, DataBean);
        mlvInvitation.setAdapter(InvitationAdapter);
    }

    /**
     * Builds the popup that asks the user to link WeChat; it is only shown when no WeChat id is
     * stored. The empty BitmapDrawable background together with setOutsideTouchable lets a touch
     * outside the popup dismiss it.
     */
    public void showBindWXPop() {
        bindPop = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.bind_wx_popupwin, null);
        ll_popup2 = view.findViewById(R.id.ll_popup);

        bindPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        bindPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        bindPop.setBackgroundDrawable(new BitmapDrawable());
        bindPop.setFocusable(true);
        bindPop.setOutsideTouchable(true);
        bindPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bindPop.setContentView(view);

        RelativeLayout parent = view.findViewById(R.id.parent);


        // The full-width parent layout works as a backdrop: tapping it closes the popup.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindPop.dismiss();
            }
        });

        // Starts WeChat login with the snsapi_userinfo scope and the state "app_wechat"; the
        // response is not handled in this class. The popup closes in both branches, including when
        // WeChat is not installed and only a toast is shown.
        view.findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final IWXAPI api = MyApplication.api;
                if (!api.isWXAppInstalled()) {
                    showToast("您的设备未安装微信客户端");
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "app_wechat";
                    api.sendReq(req);
                }
                bindPop.dismiss();
            }
        });


    }

    /**
     * One handler for all five bound clicks. The cash-out branch opens ProfitActivity and closes
     * this screen, while the back button only closes it.
     */
    @OnClick({R.id.ll_cash_out, R.id.ll_copy_invitation, R.id.ll_invitation, R.id.ll_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cash_out:
                //提现
                startActivity(ProfitActivity.class);
                finish();
                break;
            case R.id.ll_copy_invitation:
                // Puts a full invitation sentence with the code embedded on the clipboard, not the
                // bare code.
                ClipeBoardUtil.setClipeBoardContent(InvitationActivity.this, "我的无限刷邀请码" + invitationCode + ",快来无限刷和我赚钱吧");
                showToast("您的邀请码已复制，快去发给您的好友吧");
                break;
            case R.id.ll_invitation:
                sharePop.showAtLocation(ll_popup, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_right:
                //填写邀请码
                if (StringTools.isEmpty(vid)) {
                    bindPop.showAtLocation(ll_popup2, Gravity.BOTTOM, 0, 0);
                } else {
                    showInviDialog();
                }

                break;
        }
    }

    /**
     * Shows a dialog where the user types another person's invitation code. show() is called
     * before the window's content is replaced, so the custom layout takes the place of the default
     * dialog body.
     */
    private void showInviDialog() {

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();

        View v = View.inflate(this, R.layout.dialog_invitation, null);
        TextView tvDown = v.findViewById(R.id.tv_down);
        final EditText et_invicode = v.findViewById(R.id.et_invicode);

        Window window = alertDialog.getWindow();

        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.write_form_dialog));

        window.setContentView(v);

        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no editable view;
        // clearing it lets et_invicode bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //获取屏幕的尺寸
        Display d = getWindowManager().getDefaultDisplay();

        // The width is 80% of the display width; for example, on a 1080 px wide screen it is
        // (int)(1080 × 0.8) = 864 px.
        WindowManager.LayoutParams lp = window.getAttributes();

        //设置对话框的宽
        lp.width = (int) (d.getWidth() * 0.8);

        window.setAttributes(lp);

        //设置点击对话框加载框意外的地方dismiss此对话框
        alertDialog.setCanceledOnTouchOutside(true);

        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input only shows a toast and keeps the dialog open. Otherwise the code is
                // sent with userid, the dialog closes, and the result arrives in
                // InvitationAddinvitation.
                if (StringTools.isEmpty(et_invicode.getText().toString())) {

                    showToast("请输入邀请码");

                } else {
                    ZLoadingDialog.show();
                    InvitationAddPresenter.InvitationAddinvitation(userid, et_invicode.getText().toString());
                    alertDialog.dismiss();
                }

            }
        });

    }

    /**
     * Builds the share popup, configured the same way as the bind popup. Its two handlers differ
     * only in the target scene: WXSceneSession sends to a chat and WXSceneTimeline posts to the
     * timeline.
     */
    public void showShareWXPop() {
        sharePop = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.share_wx_popupwin, null);
        ll_popup = view.findViewById(R.id.ll_popup);

        sharePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePop.setBackgroundDrawable(new BitmapDrawable());
        sharePop.setFocusable(true);
        sharePop.setOutsideTouchable(true);
        sharePop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sharePop.setContentView(view);

        RelativeLayout parent = view.findViewById(R.id.parent);
        TextView tv_wechat = view.findViewById(R.id.tv_wechat);
        TextView tv_pengyouquan = view.findViewById(R.id.tv_pengyouquan);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePop.dismiss();
            }
        });

        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WXWebpageObject webpage = new WXWebpageObject();
                // The shared link is the base_url string resource with "common/share" appended.
                webpage.webpageUrl = getString(R.string.base_url) + "common/share";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "无限刷";
                msg.description = "不想浪费时间就用无限刷APP，刷视频、赚金币，带你走上刷赚人生";
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The launcher icon is compressed as JPEG at quality 30 to keep thumbData small.
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                thumb.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                msg.thumbData = baos.toByteArray();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction label.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                MyApplication.api.sendReq(req);
                sharePop.dismiss();
            }
        });

        tv_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = getString(R.string.base_url) + "common/share";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "无限刷";
                msg.description = "不想浪费时间就用无限刷APP，刷视频、赚金币，带你走上刷赚人生";
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                thumb.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                msg.thumbData = baos.toByteArray();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                MyApplication.api.sendReq(req);
                sharePop.dismiss();
            }
        });

    }

    /**
     * On status "1" it shows the server message and closes the screen. On "0" it only shows the
     * message, so the user can tap tv_right and try again. Any other status just dismisses the
     * loading dialog.
     */
    @Override
    public void InvitationAddinvitation(PublicBean bean) {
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
     * On success it fills the counters and appends the returned records to the shared list. The
     * number arrives as a string and is parsed as an int. The estimate is 26 times that count: "3"
     * gives 78, displayed as "78.00".
     */
    @Override
    public void InvitationInfo(InvitationInfoBean bean) {
        ZLoadingDialog.dismiss();
        switch (bean.getStatus()) {
            case "1":
                tvNum.setText(bean.getData().getNumber());
                tvMoney.setText(bean.getData().getCurrprofit());
                int estimateMoney = 26 * (Integer.parseInt(bean.getData().getNumber()));
                tvEstimateMoney.setText(estimateMoney + ".00");
                DataBean.addAll(bean.getData().getList());
                InvitationAdapter.notifyDataSetChanged();
                break;
            case "0":
                showToast(bean.getMsg());
                break;
        }
    }
}
