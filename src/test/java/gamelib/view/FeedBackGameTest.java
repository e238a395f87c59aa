/*
 * Tests the feedback icon from FeedBackGame on a plain activity. The icon appears only when
 * GameConfig asks for feedback. A click shows the feedback email, and a posted hide sets the icon
 * to GONE.
 */
package gamelib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import gamelib.GameConfig;

import oppo.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class FeedBackGameTest extends AppTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theFeedbackIconShowsTheEmailAndHides() {
        // The flag must be set before posting: without it, as the second test shows, nothing
        // reaches the decor view.
        GameConfig.need_feedback = true;
        FeedBackGame.postShowFeedBackIcon(activity, 1000);
        idle(1000);
        ImageView icon = onDecor(activity, ImageView.class).get(0);
        icon.performClick();
        assertEquals(GameConfig.feed_back_email, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        FeedBackGame.postHideFeedBackIcon();
        idle(0);
        // The hide is posted to the main looper, so idle(0) has to run before the visibility
        // check.
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void withoutNeedFeedbackNothingShows() {
        FeedBackGame.postShowFeedBackIcon(activity, 0);
        idle(1000);
        assertTrue(onDecor(activity, ImageView.class).isEmpty());
    }
}
