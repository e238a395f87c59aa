/*
 * Drives the announcement screen through the privacy flow. The first start shows an agreement
 * dialog that names the app. Its positive button opens the policy screen while the dialog stays
 * up. Its negative button closes the dialog. The next start then opens the main activity without a
 * new dialog, which shows that this click stored the agreement.
 */
package gamelib.protocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import gamelib.GameApi;
import gamelib.activity.HealthGameAnnouncementActivity;

import oppo.AppTest;
import oppo.OppoMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProtocalTest extends AppTest {

    /**
     * Builds the announcement screen and checks that its text is shown. It then runs the main
     * looper past the two-second hold, so next() has already run when this returns.
     */
    private static HealthGameAnnouncementActivity announce() {
        HealthGameAnnouncementActivity activity = Robolectric.buildActivity(HealthGameAnnouncementActivity.class).setup().get();
        assertTrue(shadowOf(activity.getWindow().getDecorView()).innerText().contains("沉迷游戏伤身"));
        idle(2000);
        return activity;
    }

    @Test
    public void thePolicyOpensOverTheDialogAndOnceAgreedLaterStartsSkipIt() {
        HealthGameAnnouncementActivity first = announce();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(GameApi.getAppName(first)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The positive button starts the policy activity rather than the game.
        Intent policy = shadowOf(first).getNextStartedActivity();
        assertEquals(ProtocalActivity.class.getName(), policy.getComponent().getClassName());
        ProtocalActivity policyScreen = Robolectric.buildActivity(ProtocalActivity.class, policy).setup().get();
        assertTrue(shadowOf(policyScreen.getWindow().getDecorView()).innerText().contains("隐私政策"));

        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());

        HealthGameAnnouncementActivity later = announce();
        // The latest dialog is still the first one, so the second start showed no dialog.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(OppoMainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
