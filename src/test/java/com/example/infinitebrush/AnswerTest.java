/*
 * Robolectric tests for the quiz screen that drive it with clicks and key events and check the
 * coins the server credits. Each test logs in through TestSupport's login, opens AnswerActivity,
 * waits for the question to load asynchronously, and then answers or leaves. gold reads the user's
 * balance back from the server to show which reward, if any, was reported.
 */
package com.example.infinitebrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.infinitebrush.activity.AnswerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quiz, its right and wrong branches and its flag "0" / "1" reports. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest extends TestSupport {
    AnswerActivity activity;

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the quiz and answers it: right or wrong, by the answer the screen shows. */
    void answer(boolean right) {
        activity = Robolectric.buildActivity(AnswerActivity.class).setup().get();
        // Filled answer text shows the question has arrived from the server.
        waitFor(() -> text(R.id.tv_true_answer).length() > 0);
        // The screen holds the right answer as "正确答案：" followed by the option text, so comparing
        // it with option A tells which button gives the wanted outcome.
        boolean aIsRight = text(R.id.tv_true_answer).equals("正确答案：" + text(R.id.rb_answer1));
        // With right=false and A correct, the comparison is false and B is clicked.
        click(activity.findViewById(aIsRight == right ? R.id.rb_answer1 : R.id.rb_answer2));
        // After any answer the result panel shows and the options hide.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_answer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rg_answer).getVisibility());
    }

    String gold(String userid) throws Exception {
        // The balance comes from the server, not from the screen, so it shows what was actually
        // reported.
        return field(call("user/findBygoldandmoney", "userid=" + userid), "gold");
    }

    @Test
    public void rightAnswerIsReportedWithFlag0OnLeaving() throws Exception {
        String userid = login(null);
        answer(true);
        assertEquals("棒棒哒，回答正确", text(R.id.tv_question));
        assertEquals("金币+50", text(R.id.tv_gold_num));
        click(activity.findViewById(R.id.ll_left));
        waitFor(activity::isFinishing);
        // 50 coins on the server shows the right answer was reported once on leaving.
        assertEquals("50", gold(userid));
    }

    @Test
    public void wrongAnswerIsDoubledWithFlag1AfterTheAdVideo() throws Exception {
        String userid = login(null);
        answer(false);
        assertEquals("  好可惜，回答错误", text(R.id.tv_question));
        assertEquals("金币+10", text(R.id.tv_gold_num));
        click(activity.findViewById(R.id.bt_double));
        waitFor(activity::isFinishing);
        // The wrong answer's 10 coins arrive as 20 once the double flow finishes.
        assertEquals("20", gold(userid));
    }

    void key(int action, int code, int repeat) {
        activity.dispatchKeyEvent(new KeyEvent(0, 0, action, code, repeat));
    }

    @Test
    public void onlyBackLeavesAfterAnswering_onceAndAfterTheReply() throws Exception {
        String userid = login(null);
        answer(true);
        // Volume keys and a repeated back press must neither close the screen early nor report
        // twice.
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN, 0);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN, 0);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0);
        // Still open right after the keys: leaving waits for the server's reply.
        assertFalse(activity.isFinishing());
        waitFor(activity::isFinishing);
        // The pause lets any second report reach the server first, so 50 rather than 100 shows a
        // single report.
        Thread.sleep(200);
        assertEquals("50", gold(userid));
    }

    @Test
    public void leavingUnansweredReportsNothing() throws Exception {
        String userid = login(null);
        activity = Robolectric.buildActivity(AnswerActivity.class).setup().get();
        // Option text appearing shows the question loaded, with no answer given.
        waitFor(() -> ((RadioButton) activity.findViewById(R.id.rb_answer1)).getText().length() > 0);
        click(activity.findViewById(R.id.ll_left));
        // Leaving unanswered finishes at once, with no reply to wait for.
        assertTrue(activity.isFinishing());
        Thread.sleep(200);
        // A 0 balance and a question still on screen show nothing was answered or reported.
        assertEquals("0", gold(userid));
        assertFalse(text(R.id.tv_question).isEmpty());
    }
}
