/*
 * Checks the native banner in OppoMainActivity against the NativeAd class under stubs, which
 * builds its text from the position id, so the title is expected to be 广告 plus
 * OppoApi.ads_native_banner_pos_id. A failure is queued in NativeAd.nextErrors before startMain,
 * because that class takes the entry out when loadAd is called.
 */
package oppo.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.params.NativeAdError;

import oppo.AppTest;
import oppo.OppoApi;
import oppo.OppoMainActivity;

import org.junit.Test;

public class BannerTest extends AppTest {

    @Test
    public void theBannerShowsAndComesBack30sAfterItIsClosed() {
        OppoMainActivity activity = startMain();
        assertEquals("广告 " + OppoApi.ads_native_banner_pos_id,
                ((TextView) find(activity, "oppo_native_banner_title_tv")).getText().toString());
        assertEquals("查看详情", ((TextView) find(activity, "oppo_native_banner_click_bn")).getText().toString());

        find(activity, "oppo_native_banner_close_iv").performClick();
        assertNull(find(activity, "oppo_native_banner_root"));
        // Closing hides the banner for 30 s: it is still gone at 29 000 ms and back after one more
        // second.
        idle(29000);
        assertNull(find(activity, "oppo_native_banner_root"));
        idle(1000);
        assertNotNull(find(activity, "oppo_native_banner_root"));
    }

    @Test
    public void aBannerClosedWhileItsReloadIsInFlightStaysClosed() {
        OppoMainActivity activity = startMain();
        // The error is fed straight to the listener AdImp keeps in mNativeBanner, with null data.
        AdImp.mNativeBanner.onAdError(new NativeAdError(10000, "expired"), null);
        // the retry 2 s later starts a load; the banner is closed before that load answers
        idle(1990);
        // Robolectric's runOneTask runs just the next queued main-looper task, so the close click
        // lands before the answer that load posts.
        shadowOf(Looper.getMainLooper()).runOneTask();
        find(activity, "oppo_native_banner_close_iv").performClick();
        idle(0);
        assertNull(find(activity, "oppo_native_banner_root"));
    }

    @Test
    public void aFailedBannerIsAskedFor2sLater() {
        // Code 10000 leads to a retry: the banner is absent at 1.5 s and present at 2 s.
        NativeAd.nextErrors.put(OppoApi.ads_native_banner_pos_id, new NativeAdError(10000, "no fill"));
        OppoMainActivity activity = startMain();
        idle(1500);
        assertNull(find(activity, "oppo_native_banner_root"));
        idle(500);
        assertNotNull(find(activity, "oppo_native_banner_root"));
    }

    @Test
    public void aBannerFailedWithCode11002IsNotAskedForAgain() {
        // Code 11002 stops retries, so even 10 s later no banner appears.
        NativeAd.nextErrors.put(OppoApi.ads_native_banner_pos_id, new NativeAdError(11002, "stop"));
        OppoMainActivity activity = startMain();
        idle(10000);
        assertNull(find(activity, "oppo_native_banner_root"));
    }
}
