package gamelib.api;

import android.app.Activity;
import android.app.Application;

/**
 * A channel's ad side, as GameApi calls it.
 */
public interface IAdApi {
    void adApiInitAdApp(Application app);

    void adApiInitAd(Activity context, int bannerPosition, boolean spTrack);

    boolean adApiCanShowAds(AdsType type);

    void adApiLoadAds(AdsType type);

    void adApiShowAds(AdsType type);

    /**
     * True when an ad took the back key.
     */
    boolean adApiBackPressed();

    void adApiDestroyAd();

    void adApiShowCenter();

    boolean adApiRateShowAd(int gems);

    void adApiOnPause(Activity activity);

    void adApiOnResume(Activity activity);
}
