/*
 * Opens ProfitActivity for a user given one earning on the server. It checks the amounts shown,
 * the strings saved to prefs, and the two taps that start CashOutActivity and InvitationActivity.
 * The invitation tap must pass the code the server holds for this user.
 */
package com.example.infinitebrush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.infinitebrush.activity.CashOutActivity;
import com.example.infinitebrush.activity.InvitationActivity;
import com.example.infinitebrush.activity.ProfitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The earnings screen, saving the balance that cash-out reads, and its two ways on. */
@RunWith(RobolectricTestRunner.class)
public class ProfitTest extends TestSupport {

    @Test
    public void earningsAreShownSavedAndLeadOn() throws Exception {
        String userid = login(null);
        // Sets up earnings for the user on the server, from which the screen is expected to show
        // 1.00 and 100 gold.
        call("common/findtime", "userid=" + userid + "&type=2");
        ProfitActivity activity = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        TextView money = activity.findViewById(R.id.tv_money);
        // The values arrive from a network thread, so the test waits for the money text before
        // checking the rest.
        waitFor(() -> money.getText().toString().equals("￥1.00"));
        assertEquals("100金币", ((TextView) activity.findViewById(R.id.tv_gold)).getText().toString());
        // The saved strings carry no currency sign, unlike the text shown.
        assertEquals("1.00", prefs().getString("MONEY", ""));
        assertEquals("0.00", prefs().getString("EXAMINE", ""));
        click(activity.findViewById(R.id.ll_cash_out));
        assertEquals(CashOutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.ll_invitation));
        Intent invite = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvitationActivity.class.getName(), invite.getComponent().getClassName());
        // The extra is compared with a fresh server lookup, not with anything read from the
        // screen.
        assertEquals(field(call("user/findBygoldandmoney", "userid=" + userid), "invicode"), invite.getStringExtra("invitationCode"));
    }
}
