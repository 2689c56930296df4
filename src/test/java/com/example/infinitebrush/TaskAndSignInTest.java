/*
 * Tests the task and sign-in adapters directly from JSON built in the test, with no server. Each
 * position is bound through getView into a detached parent. The checks cover text, visibility, and
 * backgrounds compared by the resource id the shadow drawable was made from. A proxy records which
 * listener method each task-row click reaches. The last test parses nested JSON with the beans'
 * static objectFromData factories, whole or by key, including the null results.
 */
package com.example.infinitebrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.infinitebrush.adapter.GoldAdapter;
import com.example.infinitebrush.adapter.SignInAdapter;
import com.example.infinitebrush.bean.FindBygoldandmoneyBean;
import com.example.infinitebrush.bean.GoldBean;
import com.example.infinitebrush.bean.SignInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDrawable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The task and sign-in rows, and the bean factories. */
@RunWith(RobolectricTestRunner.class)
public class TaskAndSignInTest extends TestSupport {
    /**
     * Only supplies layout parameters for inflation; it is never attached to a window.
     */
    final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * Returns the resource id the view's background was created from, so expected values are
     * drawable ids rather than colours.
     */
    static int background(View view) {
        return ((ShadowDrawable) shadowOf(view.getBackground())).getCreatedFromResId();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void taskRowsLabelColourAndRouteByType() {
        // Label depends on type as well as progress: rows 2 and 3 both have start equal to end yet
        // expect the done label, while row 6 pairs start "3" with end "03" and still expects the
        // to-do label.
        String[][] rows = { // type, gold, start, end, state -> label, background
                {"1", "0", "0", "0", "0", "看视频"}, {"2", "100", "1", "10", "0", "去完成"},
                {"3", "200", "5", "5", "0", "已完成"}, {"4", "50", "3", "3", "0", "已完成"},
                {"5", "300", "20", "20", "0", "去领取"}, {"6", "100", "2", "5", "0", "去完成"},
                {"7", "500", "3", "03", "0", "去完成"}, {"8", "150", "3", "3", "1", "已完成"}, {"9", "10", "0", "1", "0", "去完成"}};
        List<String> json = new ArrayList<>();
        for (String[] r : rows) {
            // The cast to Object[] spreads the row as the format's varargs, filling the five %s in
            // order; title, brief and image are fixed.
            json.add(String.format("{\"type\":\"%s\",\"gold\":\"%s\",\"start\":\"%s\",\"end\":\"%s\",\"state\":\"%s\",\"title\":\"T\",\"brief\":\"B\",\"image\":\"\"}", (Object[]) r));
        }
        // The list's toString gives "[a, b, ...]", which is a valid JSON array once the elements
        // are JSON objects.
        List<GoldBean.DataBean> data = new Gson().fromJson("{\"data\":" + json + "}", GoldBean.class).getData();
        GoldAdapter adapter = new GoldAdapter(RuntimeEnvironment.getApplication(), data);
        List<String> calls = new ArrayList<>();
        // Every listener call adds its method name plus its first argument, for example
        // "redPack3"; a method with no arguments adds just its name.
        adapter.setOnViewClickListener((GoldAdapter.OnViewClickListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{GoldAdapter.OnViewClickListener.class},
                (proxy, method, args) -> calls.add(method.getName() + (args == null ? "" : args[0]))));
        View row = null;
        for (int i = 0; i < rows.length; i++) {
            // Passing the previous row back in checks that each bind resets what the last row set.
            row = adapter.getView(i, row, parent); // one recycled view for every row
            assertEquals(rows[i][5], text(row, R.id.tv_type));
            boolean red = !rows[i][5].equals("已完成");
            assertEquals(red ? R.drawable.button_back_red_ed1447_50 : R.drawable.button_back_gray_f0f0f0_50, background(row.findViewById(R.id.ll_type)));
            // Only position 0, the video row, hides the gold amount.
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.ll_gold).getVisibility());
            row.findViewById(R.id.ll_type).performClick();
        }
        // An unfinished row's title appends its progress, here "T" plus "(1/10)", and the gold
        // gets a leading "+".
        assertEquals("T(1/10)", text(adapter.getView(1, null, parent), R.id.tv_title));
        assertEquals("+100", text(adapter.getView(1, null, parent), R.id.tv_gold));
        assertEquals("T", text(adapter.getView(0, null, parent), R.id.tv_title));
        // Nine rows were clicked but eight calls were recorded, in click order.
        assertEquals(Arrays.asList("gotoVideo", "welfare1", "watchVideo2", "redPack3", "openCase4", "answer5", "share6", "likes7"), calls);
    }

    @Test
    public void signInCellsShowSignedAndGiftDays() {
        // Twelve days with gold "+0" to "+110"; the first six have status "1" (signed) and the
        // rest "0".
        StringBuilder gold = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            gold.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i).append("\",\"gold\":\"+").append(i * 10)
                    .append("\",\"status\":\"").append(i < 6 ? "1" : "0").append("\"}");
        }
        SignInfoBean bean = SignInfoBean.objectFromData("{\"status\":\"1\",\"data\":{\"continuity\":\"6\",\"gold\":[" + gold + "]}}");
        SignInAdapter adapter = new SignInAdapter(RuntimeEnvironment.getApplication(), bean.getData().getGold());
        // The checked positions cover signed and unsigned cells, each with a gold icon and with a
        // gift icon.
        int[][] expected = { // position, cell background, icon, text colour
                {0, R.drawable.signafter, R.mipmap.ico_gold_after, R.color.zhu},
                {5, R.drawable.signafter, R.mipmap.ico_gift_after, R.color.zhu},
                {6, R.drawable.signbefore, R.mipmap.ico_gold_befor, R.color.ffebc181},
                {11, R.drawable.signbefore, R.mipmap.ico_gift_befor, R.color.ffebc181}};
        View cell = null;
        for (int[] e : expected) {
            // One cell is reused across positions, so leftover signed styling would fail the
            // unsigned checks.
            cell = adapter.getView(e[0], cell, parent);
            assertEquals("+" + e[0] * 10, text(cell, R.id.tv_sign));
            assertEquals(e[1], background(cell.findViewById(R.id.ll_sign)));
            assertEquals(e[2], background(cell.findViewById(R.id.iv_sign)));
            // The resource colour is resolved to its int so it can be compared with the TextView's
            // current colour.
            assertEquals(RuntimeEnvironment.getApplication().getColor(e[3]), ((TextView) cell.findViewById(R.id.tv_sign)).getCurrentTextColor());
        }
    }

    @Test
    public void beanFactoriesParseWholeOrKeyedJson() {
        String user = "{\"invicode\":\"AB12\",\"gold\":\"150\",\"money\":\"1.50\",\"withdrawal\":\"0.30\"}";
        String data = "{\"url\":\"u\",\"user\":" + user + "}";
        String whole = "{\"status\":\"1\",\"msg\":\"ok\",\"data\":" + data + "}";
        assertEquals("1.50", FindBygoldandmoneyBean.objectFromData(whole).getData().getUser().getMoney());
        // The keyed form first picks the named member and then parses only that object.
        assertEquals("u", FindBygoldandmoneyBean.DataBean.objectFromData(whole, "data").getUrl());
        assertEquals("AB12", FindBygoldandmoneyBean.DataBean.user.objectFromData(data, "user").getInvicode());
        // Wrapping the whole reply under "r" shows a keyed parse can still reach three levels
        // down.
        assertEquals("0.30", FindBygoldandmoneyBean.objectFromData("{\"r\":" + whole + "}", "r").getData().getUser().getWithdrawal());
        // A missing key gives null rather than an exception, and so does text that is not JSON.
        assertNull(FindBygoldandmoneyBean.objectFromData(whole, "missing"));
        assertNull(SignInfoBean.objectFromData("not json", "data"));
        assertEquals("6", SignInfoBean.DataBean.objectFromData("{\"data\":{\"continuity\":\"6\"}}", "data").getContinuity());
        assertEquals("1", SignInfoBean.DataBean.gold.objectFromData("{\"id\":\"1\",\"gold\":\"+10\",\"status\":\"1\"}").getStatus());
    }
}
