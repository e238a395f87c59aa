/*
 * Drives the app's start-up under Robolectric along two paths. With both permissions granted, each
 * started intent is read from the finishing activity and built into the next one by hand, because
 * Robolectric records started activities but does not launch them. The chain runs from the splash
 * to the announcement, where confirming agreement leads to OppoMainActivity with its native banner
 * root. With no grant, the splash asks for both permissions, and a denial must toast, open this
 * package's app-details settings and finish.
 */
package oppo;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Button;

import gamelib.activity.HealthGameAnnouncementActivity;
import gamelib.protocal.ProtocalApi;

import oppo.income.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StartUpTest extends AppTest {

    @Test
    public void grantedStartGoesThroughSplashAnnouncementAndAgreementToTheGame() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 3000 ms equals SplashAd.SHOW_MILLIS in the ad SDK classes under stubs, the delay before
        // a splash ad's onAdDismissed.
        idle(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HealthGameAnnouncementActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HealthGameAnnouncementActivity announcement =
                Robolectric.buildActivity(HealthGameAnnouncementActivity.class, next).setup().get();
        idle(2000);
        // The confirm action of the announcement dialog sits on the negative button, so that
        // button is fetched and its 确定 label is checked before clicking.
        Button ok = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        // A zero-length idle gives work the click posts to the main looper a chance to run before
        // agreement and the next intent are checked.
        idle(0);
        assertTrue(ProtocalApi.getIsAgreeProtocol(announcement));
        Intent game = shadowOf(announcement).getNextStartedActivity();
        assertEquals(OppoMainActivity.class.getName(), game.getComponent().getClassName());
        OppoMainActivity main = Robolectric.buildActivity(OppoMainActivity.class, game).setup().get();
        idle(0);
        assertNotNull(find(main, "oppo_native_banner_root"));
    }

    @Test
    public void refusedPermissionsOpenTheAppSettingsAndFinish() {
        // Without grantPermissions the splash requests both permissions, and the request is
        // captured so it can be answered below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        int denied = PackageManager.PERMISSION_DENIED;
        // Robolectric shows no permission dialog, so the result is delivered by calling the
        // callback with the captured request code and both entries denied.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied});
        assertTrue(ShadowToast.getTextOfLatestToast().contains("READ_PHONE_STATE"));
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // A package: URI names the app whose details screen
        // Settings.ACTION_APPLICATION_DETAILS_SETTINGS opens.
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        assertTrue(splash.isFinishing());
    }
}
