/*
 * Checks the center native ad panel of OppoMainActivity. panel() asks GameApi.postShowInter for a
 * showing and returns the insert root, or null when nothing showed. Because every call makes a new
 * request, two calls in a row are two asks. Each test sets the activity field before panel() or
 * text() reads it. Failures are queued in NativeAd.nextErrors before startMain, so they hit the
 * first load.
 */
package oppo.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.params.NativeAdError;

import gamelib.GameApi;
import gamelib.util.OtherADS;

import oppo.AppTest;
import oppo.OppoApi;
import oppo.OppoMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CenterAdTest extends AppTest {
    private OppoMainActivity activity;

    private View panel() {
        GameApi.postShowInter();
        idle(0);
        return find(activity, "oppo_mili_insert_root");
    }

    private String text(String id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    @Test
    public void theCenterAdShowsReportsItsClickClosesAndComesBackAfterTheInterval() {
        activity = startMain();
        assertNotNull(panel());
        assertEquals("广告 " + OppoApi.ads_native_center_pos_id, text("oppo_title_tv"));
        assertEquals("广告位 " + OppoApi.ads_native_center_pos_id + " 的原生广告", text("oppo_tv_desc"));
        // Without OtherADS.proAdSwitch only the click label is clickable, and the panel itself has
        // no listener.
        assertFalse(find(activity, "oppo_mili_insert_panel").hasOnClickListeners());
        View banner = find(activity, "oppo_native_banner_container");
        // While the center ad is up the banner container is GONE, and it must be VISIBLE again
        // once a click closes the ad.
        assertEquals(View.GONE, banner.getVisibility());

        find(activity, "oppo_mili_insert_click_label").performClick();
        assertTrue(logged("oppo_ads_Native", "onAdClick"));
        assertNull(find(activity, "oppo_mili_insert_root"));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The ad comes back after exactly GameApi.CENTER_ADS_INTERVAL: it is absent 1 s before
        // that and present at the interval.
        idle(GameApi.CENTER_ADS_INTERVAL - 1000);
        assertNull(find(activity, "oppo_mili_insert_root"));
        idle(1000);
        assertNotNull(find(activity, "oppo_mili_insert_root"));
    }

    @Test
    public void aRecreatedActivityShowsAFilledCenterAd() {
        ActivityController<OppoMainActivity> controller = Robolectric.buildActivity(OppoMainActivity.class).setup();
        activity = controller.get();
        idle(0);
        panel();
        // recreate() builds a new activity instance, so this checks that the new instance can
        // still show a filled ad.
        activity = controller.recreate().get();
        idle(0);
        assertNotNull(panel());
        assertEquals("广告 " + OppoApi.ads_native_center_pos_id, text("oppo_title_tv"));
    }

    @Test
    public void withTheAdsCtrOnTheWholePanelClicks() {
        // The switch is set before startMain, and with it on, a click anywhere on the panel counts
        // as an ad click.
        OtherADS.proAdSwitch = true;
        activity = startMain();
        panel();
        find(activity, "oppo_mili_insert_panel").performClick();
        assertTrue(logged("oppo_ads_Native", "onAdClick"));
        assertNull(find(activity, "oppo_mili_insert_root"));
    }

    @Test
    public void aFailedCenterAdIsLoadedAgainHalfASecondLater() {
        // Code 10000 leads to a reload 500 ms later, so an ad is ready when the panel is asked for
        // then.
        NativeAd.nextErrors.put(OppoApi.ads_native_center_pos_id, new NativeAdError(10000, "no fill"));
        activity = startMain();
        idle(500);
        assertNotNull(panel());
    }

    @Test
    public void afterCode11002ItIsLoadedOnlyWhenAskedFor() {
        // After 11002 the first ask finds no ad, and an ad is there by the second ask made
        // straight after.
        NativeAd.nextErrors.put(OppoApi.ads_native_center_pos_id, new NativeAdError(11002, "stop"));
        activity = startMain();
        idle(500);
        assertNull(panel());
        assertNotNull(panel());
    }

    @Test
    public void code10203IsDroppedAndLoadsWaitForTheLoadingWindow() {
        // Code 10203 must not log onAdFailed, and both immediate asks find no ad.
        NativeAd.nextErrors.put(OppoApi.ads_native_center_pos_id, new NativeAdError(10203, "busy"));
        activity = startMain();
        assertFalse(logged("oppo_ads_Native", "onAdFailed"));
        assertNull(panel());
        assertNull(panel());
    }
}
