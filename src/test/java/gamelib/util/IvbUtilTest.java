/*
 * Tests the invisible buttons that IvbUtil adds after a delay, and GameApi's ad rate limit. Both
 * run against the main looper's simulated clock.
 */
package gamelib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;

import gamelib.GameApi;

import java.util.List;

import oppo.AppTest;
import oppo.OppoMainActivity;

import org.junit.Test;

public class IvbUtilTest extends AppTest {

    @Test
    public void aTouchOnAnInvisibleButtonShowsTheCenterAd() {
        OppoMainActivity activity = startMain();
        IvbUtil.initIvbs(activity, 1000);
        // At 900 of the 1000 ms delay the decor view holds no buttons yet. The next 100 ms adds
        // all three.
        idle(900);
        assertTrue(onDecor(activity, IvbUtil.InVisibleBtn.class).isEmpty());
        idle(100);
        List<IvbUtil.InVisibleBtn> buttons = onDecor(activity, IvbUtil.InVisibleBtn.class);
        assertEquals(3, buttons.size());
        // AppTest resets proAdSwitch to false, so the buttons carry this background color instead
        // of being fully invisible.
        assertEquals(0x88888888, ((ColorDrawable) buttons.get(0).getBackground()).getColor());

        buttons.get(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(0);
        assertNotNull(find(activity, "oppo_mili_insert_root"));
    }

    @Test
    public void defaultRateShowAdLetsOneAdThroughAnInterval() {
        // An ad point of 0 never passes. After the pass at point 1, a second pass needs the full
        // interval: one second short fails, and reaching the interval passes.
        assertFalse(GameApi.defaultRateShowAd(0));
        assertTrue(GameApi.defaultRateShowAd(1));
        assertFalse(GameApi.defaultRateShowAd(2));
        idle(GameApi.RATE_SHOW_INTERVAL - 1000);
        assertFalse(GameApi.defaultRateShowAd(1));
        idle(1000);
        assertTrue(GameApi.defaultRateShowAd(1));
    }
}
