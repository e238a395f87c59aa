/*
 * Checks the main activity's start, its back key and what destroy stops. On start it must set the
 * cut-out mode, request the configured permissions, log in and report once, and show the native
 * banner. The more-games icon appears at ten seconds. A failed login is retried.
 */
package oppo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import gamelib.GameApi;
import gamelib.GameConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainScreenTest extends AppTest {

    @Test
    public void mainScreenSetsUpCutoutLoginAdsAndTheMoreGamesIconAndDestroyStopsTheAds() {
        ActivityController<OppoMainActivity> controller = Robolectric.buildActivity(OppoMainActivity.class).setup();
        OppoMainActivity activity = controller.get();
        idle(0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertArrayEquals(GameConfig.permissiongs, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, gameCenter.logins);
        assertEquals(1, gameCenter.reports);
        assertNotNull(find(activity, "oppo_native_banner_root"));

        // Nothing is on the decor view at 9000 ms. The next 1000 ms adds the icon, and one click
        // on it gives one jump and one verified-info query.
        idle(9000);
        assertTrue(onDecor(activity, ImageView.class).isEmpty());
        idle(1000);
        onDecor(activity, ImageView.class).get(0).performClick();
        assertEquals(1, gameCenter.jumps);
        assertEquals(1, gameCenter.verifiedQueries);

        controller.pause().stop().destroy();
        // After destroy, a full center-ad interval passes and still no center ad is on screen.
        idle(GameApi.CENTER_ADS_INTERVAL);
        assertNull(find(activity, "oppo_mili_insert_root"));
    }

    @Test
    public void aFailedLoginIsTriedAgain() {
        gameCenter.loginFailures = 2;
        startMain();
        // With two failures, the third try succeeds, so startMain alone drives all three logins.
        assertEquals(3, gameCenter.logins);
    }

    @Test
    public void backKeyExitsThroughTheGameCenter() {
        OppoMainActivity activity = startMain();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle(0);
        // The back key is taken, and once the looper runs, the exit it started finishes the
        // activity.
        assertTrue(activity.isFinishing());
    }
}
