/*
 * Checks MoreGame on a plain Activity. Repeated showIconWithDelay calls must leave one ImageView
 * on the decor, whose click counts one leisure-page jump on gameCenter. moreGameCall must count
 * one login and one report.
 */
package oppo.moregame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;

import oppo.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreGameTest extends AppTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MoreGame moreGame = new MoreGame(activity);

    @Test
    public void theIconIsAddedOnceAndOpensTheLeisurePage() {
        moreGame.showIconWithDelay(100);
        idle(100);
        // This second call comes after the first icon is shown and must not add another.
        moreGame.showIconWithDelay(0);
        idle(0);
        assertEquals(1, onDecor(activity, ImageView.class).size());
        onDecor(activity, ImageView.class).get(0).performClick();
        assertEquals(1, gameCenter.jumps);
    }

    @Test
    public void moreGameCallLogsInAndReports() {
        moreGame.moreGameCall();
        idle(0);
        assertEquals(1, gameCenter.logins);
        assertEquals(1, gameCenter.reports);
    }
}
