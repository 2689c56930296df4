/*
 * Runs InvitationActivity against the local server, with users and links created by direct
 * requests before the screen opens. The first test registers a second user under the current
 * user's invitation code. It then checks the numbers, the list, the clipboard copy, the share
 * popup and the hand-off to ProfitActivity. The second test checks that entering an inviter's code
 * first needs a saved USER_VID, that an empty field is refused, and that only the first accepted
 * code counts on the server.
 */
package com.example.infinitebrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.infinitebrush.activity.InvitationActivity;
import com.example.infinitebrush.activity.ProfitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invitation stats, copying and sharing the code, entering an inviter's code. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest extends TestSupport {
    /**
     * Replaced by each call of open, so assertions always read the most recently built screen.
     */
    InvitationActivity activity;

    /**
     * Reads the current code from the server reply with the regex helper, so it returns null when
     * the reply has no "invicode" string field.
     */
    String codeOf(String userid) throws Exception {
        return field(call("user/findBygoldandmoney", "userid=" + userid), "invicode");
    }

    void open(String code) {
        // setup() runs create, start and resume, so the screen's first requests are already sent
        // when this returns.
        activity = Robolectric.buildActivity(InvitationActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InvitationActivity.class).putExtra("invitationCode", code)).setup().get();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The most recent popup the shadow application has seen; after a popup closes this still
     * returns it, which lets isShowing be checked afterwards.
     */
    PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void statsListCopyShareAndCashOut() throws Exception {
        // login saves each new user into prefs, so the second call leaves userid as the app's
        // current user, and friend exists only on the server.
        String friend = login(null);
        String userid = login(null);
        String code = codeOf(userid);
        // The link is made before the screen opens, so its first load already counts one invitee.
        call("invitation/addinvitation", "userid=" + friend + "&invitation=" + code);
        open(code);
        // The stats arrive on network threads, so the test drives the looper until the count
        // appears before reading the other fields.
        waitFor(() -> text(R.id.tv_num).equals("1"));
        assertEquals("1.00", text(R.id.tv_money));
        assertEquals("26.00", text(R.id.tv_estimate_money));
        assertEquals(1, ((ListView) activity.findViewById(R.id.mlv_invitation)).getAdapter().getCount());
        assertEquals(code, text(R.id.tv_invitation_code));

        // click idles the main looper, so the clipboard write posted by the tap is done before the
        // clipboard is read.
        click(activity.findViewById(R.id.ll_copy_invitation));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(code));

        click(activity.findViewById(R.id.ll_invitation));
        assertTrue(popup().isShowing());
        // Choosing the share target must dismiss the popup, as the next assertion expects.
        click(popup().getContentView().findViewById(R.id.tv_wechat));
        assertFalse(popup().isShowing());

        // Cash-out both starts ProfitActivity and finishes this screen.
        click(activity.findViewById(R.id.ll_cash_out));
        assertEquals(ProfitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anInvitersCodeNeedsWeChatAndIsTakenOnce() throws Exception {
        // The inviter is created first; the second login then makes another user current, who will
        // type the inviter's code.
        String inviter = login(null);
        login(null);
        // With USER_VID emptied, the tap below is expected to show a popup rather than the code
        // dialog.
        prefs().edit().putString("USER_VID", "").commit();
        open("");
        click(activity.findViewById(R.id.tv_right));
        assertTrue(popup().isShowing());

        prefs().edit().putString("USER_VID", "vid").commit();
        // Two rounds against one inviter: the first submission is accepted and the second gets the
        // already-filled message, each shown as a toast.
        for (String expected : new String[]{"填写成功", "您已填写过邀请码"}) {
            open("");
            click(activity.findViewById(R.id.tv_right));
            // Each round opens a fresh screen and dialog, so the latest dialog belongs to this
            // round's tap.
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Submitting with the field still empty gives the prompt toast straight away, with no
            // wait needed.
            click(dialog.findViewById(R.id.tv_down));
            assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
            ((EditText) dialog.findViewById(R.id.et_invicode)).setText(codeOf(inviter));
            click(dialog.findViewById(R.id.tv_down));
            // The toast shown just before is the empty-field prompt, so this wait ends only when
            // the server's answer for this round arrives.
            waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
        // The server still counts one invitee, so the second submission was not recorded.
        assertEquals("1", field(call("invitation/info", "userid=" + inviter), "number"));
    }
}
