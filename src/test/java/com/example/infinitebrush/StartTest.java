/*
 * Launches MainActivity under native graphics, checks the application class and that fl_main holds
 * MainFragment, waits for the video list to fill and lay out, then draws the whole window to a
 * PNG.
 */
package com.example.infinitebrush;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.example.infinitebrush.activity.MainActivity;
import com.example.infinitebrush.framgment.MainFragment;
import com.example.infinitebrush.tool.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app starts and its launcher shows the video feed; saves a screenshot of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends TestSupport {

    @Test
    public void launcherShowsMainFragment() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // setup() has already run the fragment transaction, so the fragment is in place without
        // extra idling.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof MainFragment);
        RecyclerView list = activity.findViewById(R.id.rv_video);
        // Items in the adapter are not enough on their own; the list must also have laid out child
        // views for the screenshot to show rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        screenshot(activity.getWindow().getDecorView(), "start.png");
    }
}
