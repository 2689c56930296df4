/*
 * Robolectric tests for the cash-out screen and the SMS confirm screen, run against the server
 * through TestSupport. open stores the balance and pending amount in preferences, starts
 * CashOutActivity and waits for its four amount options; choose clicks an option by position. The
 * tests cover the path to VerificationCodeActivity, the order of the checks that block a
 * withdrawal, binding WeChat from the sign-in broadcast, and confirming with the code the server
 * issued.
 */
package com.example.infinitebrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.infinitebrush.activity.BindPhoneActivity;
import com.example.infinitebrush.activity.CashOutActivity;
import com.example.infinitebrush.activity.VerificationCodeActivity;
import com.example.infinitebrush.tool.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowToast;

/** Cash out with its rules in order, WeChat bind, and the withdrawal confirm. */
@RunWith(RobolectricTestRunner.class)
public class CashOutTest extends TestSupport {
    CashOutActivity activity;
    GridView grid;

    void open(String money) {
        // Stored before the activity is built so the screen shows them; MONEY "1.00" appears as
        // "￥1.00".
        prefs().edit().putString("MONEY", money).putString("EXAMINE", "2.00").commit();
        activity = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        grid = activity.findViewById(R.id.gv_cash);
        // The options load from the server asynchronously; the tests expect four of them.
        waitFor(() -> grid.getAdapter().getCount() == 4);
        // populateItems makes the grid build its child views, so getChildAt and performItemClick
        // have views to work on.
        shadowOf(grid).populateItems();
    }

    void choose(int position) {
        // The position is passed as both the item's position and its id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void balanceAmountsAndAChoiceGoOnToTheCodeScreen() throws Exception {
        String userid = login("13700000001");
        call("common/findtime", "userid=" + userid + "&type=2");
        open("1.00");
        assertEquals("￥1.00", ((TextView) activity.findViewById(R.id.tv_cash_money)).getText().toString());
        assertEquals("￥2.00", ((TextView) activity.findViewById(R.id.tv_examine_money)).getText().toString());
        // Option 1 is "1元", within the ￥1.00 balance.
        choose(1);
        // Rebuilt after the click so the children show the new selection backgrounds.
        shadowOf(grid).populateItems();
        assertEquals("1元", ((TextView) grid.getChildAt(1)).getText().toString());
        // The chosen option gets the red background and the others keep the gray one.
        assertEquals(R.drawable.button_back_red_ed1447_50, ((ShadowDrawable) shadowOf(grid.getChildAt(1).getBackground())).getCreatedFromResId());
        assertEquals(R.drawable.button_back_gray_f0f0f0_50, ((ShadowDrawable) shadowOf(grid.getChildAt(0).getBackground())).getCreatedFromResId());
        click(activity.findViewById(R.id.bt_cash));
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        // The amount travels as the extra "money" without its unit, here "1".
        assertEquals("1", next.getStringExtra("money"));
    }

    @Test
    public void cashOutRulesInOrder() throws Exception {
        // Each block changes preferences and reopens the screen, showing the checks run in this
        // order: phone bound, WeChat bound, amount against balance, positive balance.
        login(null);
        open("0.50");
        click(activity.findViewById(R.id.bt_cash));
        // With no phone stored, a dialog offers binding and leads to BindPhoneActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_bind));
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        prefs().edit().putString("USER_PHONE", "13700000002").putString("USER_VID", "").commit();
        open("0.50");
        click(activity.findViewById(R.id.bt_cash));
        // Phone set but USER_VID empty: a popup window opens instead.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        prefs().edit().putString("USER_VID", "vid").commit();
        open("0.50");
        choose(1);
        click(activity.findViewById(R.id.bt_cash));
        // Option 1 (1元) exceeds the 0.50 balance.
        assertEquals("提现金额不得大于可提现金额", ShadowToast.getTextOfLatestToast());
        open("");
        // With MONEY empty, the balance check fails even though no option was chosen.
        click(activity.findViewById(R.id.bt_cash));
        assertEquals("可提现金额小于0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatSignInBindsTheUser() throws Exception {
        String userid = login("13700000004");
        prefs().edit().putString("USER_VID", "").commit();
        open("");
        // Sends the same broadcast a WeChat sign-in produces; the screen binds the openid carried
        // in its extra.
        activity.sendBroadcast(new Intent(Constants.authlogin).putExtra("openid", "wx-openid-42"));
        // Binding is done once the openid is saved as USER_VID; USER_ID must stay the logged-in
        // user.
        waitFor(() -> "wx-openid-42".equals(prefs().getString("USER_VID", "")));
        assertEquals(userid, prefs().getString("USER_ID", ""));
        assertEquals("1", field(call("user/immed", "userid=" + userid), "status"));
    }

    @Test
    public void withdrawalIsConfirmedWithTheSmsCode() throws Exception {
        String userid = login("13700000003");
        call("common/findtime", "userid=" + userid + "&type=2");
        VerificationCodeActivity screen = Robolectric.buildActivity(VerificationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class).putExtra("money", "1")).setup().get();
        assertEquals("￥1", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
        click(screen.findViewById(R.id.bt_confirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.tv_code));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        EditText code = screen.findViewById(R.id.et_code);
        code.setText("0000");
        click(screen.findViewById(R.id.bt_confirm));
        // The wrong code is judged by the server, so the test waits for the toast.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Reads from the server's user/code reply, in its data field, the code issued for this
        // phone with type 2.
        code.setText(field(call("user/code?phone=13700000003&type=2", null), "data")); // the SMS
        click(screen.findViewById(R.id.bt_confirm));
        waitFor(screen::isFinishing);
        // A withdrawal of 1.00 on the server shows the confirmed amount was recorded.
        assertEquals("1.00", field(call("user/findBygoldandmoney", "userid=" + userid), "withdrawal"));
    }
}
