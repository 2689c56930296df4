package com.example.infinitebrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.infinitebrush.activity.CommunityWebActivity;
import com.example.infinitebrush.activity.JXWWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;

/** The game page (also opened by the feed's share icon), its JS calls, and DownLoadManager's results. */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends TestSupport {
    JXWWebActivity activity;
    WebView web;

    void open(Class<? extends JXWWebActivity> screen, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extra != null) intent.putExtra(extra, value);
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        web = activity.findViewById(R.id.wv_content);
    }

    Object js(String method, String arg) throws Exception {
        Object android = shadowOf(web).getJavascriptInterface("android");
        Method m = android.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        return m.invoke(android, arg);
    }

    @Test
    public void gamePageDownloadsAndAnswersItsCalls() throws Exception {
        open(JXWWebActivity.class, JXWWebActivity.URL_INTENT, BASE + "common/game");
        assertEquals(BASE + "common/game", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        js("TMdownload", BASE + "common/share");
        File file = new File(activity.getFilesDir(), "share");
        waitFor(() -> shadowOf(web).getLastLoadedUrl().equals("javascript:android.TMloading(\"" + file.getAbsolutePath().replace("/", "\\/") + "\",2,100)"));
        assertTrue(file.length() > 0);

        js("TMdownload", BASE + "no/such.apk");
        File missing = new File(activity.getFilesDir(), "such.apk");
        waitFor(() -> shadowOf(web).getLastLoadedUrl().equals("javascript:android.TMloading(\"" + missing.getAbsolutePath().replace("/", "\\/") + "\",3,0)"));
        assertFalse(missing.exists());

        assertEquals(1, js("TMisInstallApp", activity.getPackageName()));
        assertEquals(0, js("TMisInstallApp", "com.example.not.installed"));
        js("TMwakeApp", "weixin://dl/business");
        Intent wake = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wake.getAction());
        assertEquals(Uri.parse("weixin://dl/business"), wake.getData());
    }

    @Test
    public void withoutAUrlThePageCloses() {
        open(JXWWebActivity.class, null, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void communityPageLoadsCommonPathAndCloses() {
        open(CommunityWebActivity.class, "web", "game");
        assertEquals(BASE + "common/game", shadowOf(web).getLastLoadedUrl());
        click(activity.findViewById(R.id.ll_left));
        assertTrue(activity.isFinishing());
    }
}
