/*
 * Calls presenters directly, with no screen, and captures what they hand to their listeners. The
 * test class implements all five listener interfaces, and each callback stores its bean in replies
 * under its own method name. reply clears that key, runs the request, then drives the main looper
 * until the callback fills it again. offline swaps a presenter's private api field for a Retrofit
 * client aimed at a closed port, to check that failures still reach the listener.
 */
package com.example.infinitebrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.example.infinitebrush.bean.FindBygoldandmoneyBean;
import com.example.infinitebrush.bean.GoldBean;
import com.example.infinitebrush.bean.PublicBean;
import com.example.infinitebrush.bean.UserBean;
import com.example.infinitebrush.bean.VersionBean;
import com.example.infinitebrush.presenter.GoldPresenter;
import com.example.infinitebrush.presenter.HttpApi;
import com.example.infinitebrush.presenter.LoginPresenter;
import com.example.infinitebrush.presenter.MessagePresenter;
import com.example.infinitebrush.presenter.RedBackPresenter;
import com.example.infinitebrush.presenter.VersionPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** The public calls with no screen reach the server and hand on the parsed reply. */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest extends TestSupport implements GoldPresenter.GoldListener, RedBackPresenter.RedBackListener,
        MessagePresenter.MessageListener, VersionPresenter.VersionListener, LoginPresenter.LoginListener {
    /**
     * Shared by every callback; a later reply under the same name overwrites an earlier one.
     */
    final Map<String, Object> replies = new HashMap<>();

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
     * assignment.
     */
    @SuppressWarnings("unchecked")
    <T> T reply(String name, Runnable request) {
        // Removing the key first keeps an earlier reply with the same name, such as the two
        // UserCode calls, from ending the wait at once.
        replies.remove(name);
        request.run();
        waitFor(() -> replies.containsKey(name));
        return (T) replies.get(name);
    }

    @Test
    public void goldRedPacketMessageAndVersionCalls() throws Exception {
        String userid = login(null);
        GoldPresenter gold = new GoldPresenter();
        gold.setGoldListener(this);
        RedBackPresenter redBack = new RedBackPresenter();
        redBack.setRedBackListener(this);
        MessagePresenter message = new MessagePresenter();
        message.setMessageListener(this);
        VersionPresenter version = new VersionPresenter();
        version.setVersionListener(this);

        // The draw runs before the balance is read, so the gold checked below is expected to equal
        // exactly this prize.
        PublicBean red = reply("addLuckydraw", () -> redBack.addLuckydraw(userid));
        int won = Integer.parseInt(red.getData());
        // The prize arrives as a string in data and must lie between 10 and 100 inclusive.
        assertTrue(won >= 10 && won <= 100);
        GoldBean tasks = reply("findbyjinshan", () -> gold.findbyjinshan(userid));
        assertEquals(8, tasks.getData().size());
        assertEquals("1", tasks.getData().get(3).getStart());
        // Claiming task 4 before it is done is refused, and the refusal comes back in msg.
        PublicBean claim = reply("findgold", () -> gold.findgold(userid, "4"));
        assertEquals("任务未完成", claim.getMsg());
        FindBygoldandmoneyBean money = reply("findBygoldandmoney", () -> gold.findBygoldandmoney(userid));
        assertEquals(String.valueOf(won), money.getData().getUser().getGold());
        PublicBean unread = reply("unreadNumber", () -> message.unreadNumber(userid));
        assertEquals("1", unread.getData());
        // findByversionName takes no arguments, so a method reference serves as the Runnable.
        VersionBean current = reply("findByversionName", version::findByversionName);
        assertEquals("1", current.getStatus());
    }

    @Test
    public void loginCalls() {
        LoginPresenter login = new LoginPresenter();
        login.setLoginListener(this);
        // The two-argument overload returns a four-digit code in data.
        PublicBean code = reply("UserCode", () -> login.UserCode("13600000001", "1"));
        assertTrue(code.getData().matches("\\d{4}"));
        // The four-argument overload's code is then used as the real login code for the same
        // phone.
        code = reply("UserCode", () -> login.UserCode("13600000001", "1", "127.0.0.1", "android"));
        String sent = code.getData();
        UserBean byPhone = reply("UserFindlogin", () -> login.UserFindlogin(sent, "13600000001"));
        assertEquals("13600000001", byPhone.getData().getPhone());
        UserBean byWeChat = reply("UserWechatlogin", () -> login.UserWechatlogin("openid-presenter"));
        assertEquals("openid-presenter", byWeChat.getData().getVid());
        // A three-digit phone is rejected with status "0".
        assertEquals("0", ((PublicBean) reply("UserCode", () -> login.UserCode("123", "1"))).getStatus());
    }

    /** The presenter's requests go to a port where nothing listens. */
    static void offline(Object presenter) throws Exception {
        // getDeclaredField looks only at the presenter's own class, so this throws
        // NoSuchFieldException if api is declared elsewhere.
        Field api = presenter.getClass().getDeclaredField("api");
        api.setAccessible(true);
        // The callback executor posts onto the main looper, so failure callbacks are delivered by
        // the idling inside waitFor, like real replies.
        api.set(presenter, new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(HttpApi.class));
    }

    @Test
    public void networkFailuresReachTheListenerAsStatus0() throws Exception {
        GoldPresenter gold = new GoldPresenter();
        gold.setGoldListener(this);
        // Both presenters are cut off before their calls, so status "0" here can only come from
        // their failure path.
        offline(gold);
        assertEquals("0", ((PublicBean) reply("findgold", () -> gold.findgold("1", "4"))).getStatus());
        LoginPresenter login = new LoginPresenter();
        login.setLoginListener(this);
        offline(login);
        assertEquals("0", ((UserBean) reply("UserFindlogin", () -> login.UserFindlogin("1234", "13600000001"))).getStatus());
    }

    /**
     * Each callback stores its bean under its own name; reply waits for that name.
     */
    @Override
    public void findbyjinshan(GoldBean bean) {
        replies.put("findbyjinshan", bean);
    }

    @Override
    public void findgold(PublicBean bean) {
        replies.put("findgold", bean);
    }

    @Override
    public void findBygoldandmoney(FindBygoldandmoneyBean bean) {
        replies.put("findBygoldandmoney", bean);
    }

    @Override
    public void addLuckydraw(PublicBean bean) {
        replies.put("addLuckydraw", bean);
    }

    @Override
    public void unreadNumber(PublicBean bean) {
        replies.put("unreadNumber", bean);
    }

    @Override
    public void findByversionName(VersionBean bean) {
        replies.put("findByversionName", bean);
    }

    @Override
    public void UserCode(PublicBean bean) {
        replies.put("UserCode", bean);
    }

    @Override
    public void UserFindlogin(UserBean bean) {
        replies.put("UserFindlogin", bean);
    }

    @Override
    public void UserWechatlogin(UserBean bean) {
        replies.put("UserWechatlogin", bean);
    }
}
