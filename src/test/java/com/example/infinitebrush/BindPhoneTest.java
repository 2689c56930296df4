/*
 * Robolectric test of the bind-phone screen that checks its toasts, in order, for missing or
 * malformed input and then completes a binding. Reading the private verifycode field gives the
 * code the SMS would deliver. The test then checks both the saved phone preference and the
 * server's reply to user/immed.
 */
package com.example.infinitebrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.example.infinitebrush.activity.BindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Binding a phone, with its phone and code checks. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends TestSupport {

    @Test
    public void phoneAndCodeAreCheckedThenThePhoneIsBound() throws Exception {
        String userid = login(null);
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_phone);
        EditText code = activity.findViewById(R.id.et_code);
        TextView getCode = activity.findViewById(R.id.tv_code);

        // The order matters: an empty phone is rejected before a malformed one, and binding checks
        // the code before the phone, so "1234" with a bad phone still fails on the phone.
        click(getCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("2391234567");
        click(getCode);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.bt_bind));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText("1234");
        click(activity.findViewById(R.id.bt_bind));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        // Once a valid number is sent, the button shows a countdown ending in "s后重试" and stops
        // taking clicks.
        phone.setText("13912345678");
        click(getCode);
        assertTrue(getCode.getText().toString().endsWith("s后重试"));
        assertFalse(getCode.isClickable());
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        code.setText("0000");
        click(activity.findViewById(R.id.bt_bind));
        // Checked without waiting, so the wrong code is rejected on the device against verifycode.
        assertEquals("验证码输入有误", ShadowToast.getTextOfLatestToast());

        Field sent = BindPhoneActivity.class.getDeclaredField("verifycode"); // the SMS the user reads
        sent.setAccessible(true);
        code.setText((String) sent.get(activity));
        click(activity.findViewById(R.id.bt_bind));
        waitFor(activity::isFinishing);
        assertEquals("13912345678", prefs().getString("USER_PHONE", ""));
        // A status of "1" from user/immed is what the test takes as proof that the binding reached
        // the server.
        assertEquals("1", field(call("user/immed", "userid=" + userid), "status"));
    }
}
