/*
 * Gives each test a fresh app state plus helpers to drive and inspect it. Before each test it
 * clears static fields that would otherwise carry views between tests. It also resets the
 * rate-limit time and the ad switch, clears NativeAd.nextErrors and installs a new TestGameCenter.
 * The helpers advance the main looper's clock, start the main activity, search logs and look up
 * views.
 */
package oppo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.nearme.game.sdk.TestGameCenter;

import gamelib.GameApi;
import gamelib.util.LayoutUtil;
import gamelib.util.OtherADS;
import gamelib.view.FeedBackGame;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import oppo.income.nativeads.NativeCenterAds;
import oppo.moregame.MoreGame2;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test is a fresh start of the app, which Robolectric has created from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected TestGameCenter gameCenter;

    @Before
    public void freshProcess() {
        // statics that outlive an activity in one process; a new process starts without them
        ReflectionHelpers.setStaticField(NativeCenterAds.class, "mAQuery", null);
        ReflectionHelpers.setStaticField(MoreGame2.class, "dvh", null);
        ReflectionHelpers.setStaticField(FeedBackGame.class, "dvh", null);
        // Starting at minus the interval lets the first defaultRateShowAd pass even at elapsed
        // time 0, since 0 − (−30000) is 30000, which is not less than the interval.
        ReflectionHelpers.setStaticField(GameApi.class, "mLastRateShow", -GameApi.RATE_SHOW_INTERVAL);
        OtherADS.proAdSwitch = false;
        NativeAd.nextErrors.clear();
        gameCenter = TestGameCenter.install();
    }

    protected static void idle(long millis) {
        // Runs every task due within the given time while moving the clock forward by that amount;
        // idle(0) runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static OppoMainActivity startMain() {
        OppoMainActivity activity = Robolectric.buildActivity(OppoMainActivity.class).setup().get();
        // Runs tasks that are already due, so work posted with no delay during creation is done
        // before the test checks anything.
        idle(0);
        return activity;
    }

    protected static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    protected static View find(Activity activity, String id) {
        return activity.findViewById(LayoutUtil.getIdResourceId(activity, id));
    }

    protected static <T extends View> List<T> onDecor(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        ViewGroup decor = LayoutUtil.getDecorView(activity);
        // Only direct children of the decor view are counted; views nested deeper are not found.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) {
                found.add(type.cast(decor.getChildAt(i)));
            }
        }
        return found;
    }
}
