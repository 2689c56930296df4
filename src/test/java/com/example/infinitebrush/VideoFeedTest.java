/*
 * Drives MainActivity's video feed on Robolectric's paused main looper and advances virtual time
 * with idleFor, so the 30-second countdown and delayed posts run without real waiting. Rewards are
 * checked both on screen and by asking the server for the user's gold. The static end flags on
 * MyVideoPlayer and CountDownView persist between tests and are reset after each one. start must
 * run before the other helpers, since they read activity and list.
 */
package com.example.infinitebrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.infinitebrush.activity.CommunityWebActivity;
import com.example.infinitebrush.activity.MainActivity;
import com.example.infinitebrush.activity.ProfitActivity;
import com.example.infinitebrush.adapter.VideoViewHolder;
import com.example.infinitebrush.view.CountDownView;
import com.example.infinitebrush.view.MyVideoPlayer;

import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** The video feed, the watch-time and ad rewards, the novel page, share and timer. */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest extends TestSupport {
    MainActivity activity;
    RecyclerView list;

    /**
     * Static flags set by one test would otherwise carry into the next.
     */
    @After
    public void resetStatics() {
        MyVideoPlayer.isEnd = false;
        CountDownView.isEnd = false;
    }

    void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_video);
        // The first page is expected to hold eight videos, and a laid-out child is needed before
        // view holders can be found.
        waitFor(() -> list.getAdapter().getItemCount() == 8 && list.getChildCount() > 0);
    }

    void scrollTo(int position) {
        list.smoothScrollToPosition(position);
        // Five virtual seconds let the smooth scroll finish and its scroll callbacks run; the
        // countdown also advances during this time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    void tick(int seconds) {
        // Advances the fake clock and runs everything that falls due, so tick(30) runs a full
        // countdown at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    void network(boolean connected) {
        // A null info means no active network; true builds a connected Wi-Fi NetworkInfo.
        NetworkInfo info = connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
        // The broadcast makes any registered connectivity receiver re-read the state; the idle
        // delivers it.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedPlaysFirstVideoAndLoadsMoreAtSecondToLast() {
        start();
        VideoViewHolder first = (VideoViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(Jzvd.STATE_PREPARING, first.mp_video.state);
        assertEquals(first.tv_content.getText().toString(), first.mp_video.titleTextView.getText().toString());
        // Position 6 is the second to last of eight, which triggers the next page and brings the
        // count to 16.
        scrollTo(6);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        // Playback follows the scroll to the row now shown.
        assertEquals(((VideoViewHolder) list.findViewHolderForAdapterPosition(6)).mp_video, Jzvd.CURRENT_JZVD);
    }

    @Test
    public void watchTimeRewardsLoggedInUserAndCountsAgain() throws Exception {
        String userid = login(null);
        start();
        assertEquals("30s", text(R.id.cdv_timer));
        // After thirty virtual seconds the reward badge appears and the server records 10 gold for
        // the user.
        tick(30);
        waitFor(() -> activity.findViewById(R.id.ll_gold).getVisibility() == View.VISIBLE);
        assertEquals("+10", text(R.id.tv_gold));
        assertEquals("10", field(call("user/findBygoldandmoney", "userid=" + userid), "gold"));
        // The badge hides again within two seconds.
        tick(2);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_gold).getVisibility());
        tick(5);
        // The timer runs again after the reward and reads 25s seven seconds after it.
        assertEquals("25s", text(R.id.cdv_timer));
    }

    @Test
    public void countdownPausesOffline_resumesOnline_andStopsAtVideoEnd() {
        start();
        // Five seconds take the timer from 30s to 25s; then ten offline seconds leave it
        // unchanged.
        tick(5);
        network(false);
        tick(10);
        assertEquals("25s", text(R.id.cdv_timer));
        network(true);
        // Back online, three seconds take 25s to 22s.
        tick(3);
        assertEquals("22s", text(R.id.cdv_timer));
        // With the video marked as ended, the countdown stops and raises its own end flag.
        MyVideoPlayer.isEnd = true;
        tick(5);
        assertEquals("22s", text(R.id.cdv_timer));
        assertTrue(CountDownView.isEnd);
        // Moving to the next video clears both flags, and the scroll's five virtual seconds
        // already run the timer, so it reads below 22.
        scrollTo(1);
        assertTrue(!MyVideoPlayer.isEnd && !CountDownView.isEnd);
        int left = Integer.parseInt(text(R.id.cdv_timer).replace("s", ""));
        assertTrue(left < 22);
        tick(2);
        assertEquals((left - 2) + "s", text(R.id.cdv_timer));
    }

    @Test
    public void anonymousUserGetsNoWatchTimeReward() {
        // With prefs cleared there is no saved user, so the countdown reaches 0s and no reward
        // badge appears.
        prefs().edit().clear().commit();
        start();
        tick(32);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_gold).getVisibility());
        assertEquals("0s", text(R.id.cdv_timer));
    }

    @Test
    public void fullScreenAdAtSixthFromLastRewardsWithDialog() throws Exception {
        String userid = login(null);
        start();
        // Loading the second page first gives 16 items, and position 10 is sixth from the last.
        scrollTo(6);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        scrollTo(10);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView gold = ShadowDialog.getLatestDialog().findViewById(R.id.tv_gold);
        assertEquals("+100金币", gold.getText().toString());
        // The server gold equals the 100 in the dialog.
        assertEquals("100", field(call("user/findBygoldandmoney", "userid=" + userid), "gold"));
        // The reward dialog closes itself within three seconds.
        tick(3);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void novelPageWithBannerAndBackToVideos() {
        start();
        // The extra idle runs posts that the tap's own idle itself queued.
        click(activity.findViewById(R.id.tv_info));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_book).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_video).getVisibility());
        android.webkit.WebView book = activity.findViewById(R.id.wv_book);
        // The novel page URL carries whatever USER_ID prefs hold.
        assertEquals("https://api.example/novel/saveUser?userid=" + prefs().getString("USER_ID", ""), shadowOf(book).getLastLoadedUrl());
        // The novel WebView must have file access and password saving both switched off.
        assertTrue(!book.getSettings().getAllowFileAccess() && !book.getSettings().getSavePassword());
        // One banner view is added to express_container when the novel page opens.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.express_container)).getChildCount());
        click(activity.findViewById(R.id.tv_video));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_video).getVisibility());
        // Reopening the novel page and then tapping ll_left closes it again.
        click(activity.findViewById(R.id.tv_info));
        click(activity.findViewById(R.id.ll_left));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_book).getVisibility());
    }

    @Test
    public void shareOpensGamePage_timerOpensProfit() {
        start();
        // The first row's share icon opens CommunityWebActivity with the extra "web" set to
        // "game".
        click(((VideoViewHolder) list.findViewHolderForAdapterPosition(0)).iv_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunityWebActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("game", share.getStringExtra("web"));
        // The timer itself is tappable and leads to ProfitActivity.
        click(activity.findViewById(R.id.ll_timer));
        assertEquals(ProfitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
