/*
 * Reacts to the native center ad callbacks. Failures and closes queue another Inter load through
 * GameApi. Show and close toggle the native banner view through the static AdImp.mNativeBanner,
 * which adApiInitAd must already have set.
 */
package oppo.income;

import android.util.Log;

import gamelib.GameApi;
import gamelib.api.AdsType;

import oppo.income.nativeads.ILocalNativeListener;

public class NativeListener implements ILocalNativeListener {

    private static final String Tag = "oppo_ads_Native";

    @Override
    public void onAdReady() {
        Log.e(Tag, "onAdReady");
    }

    public void onAdFailed(int i, String s) {

    }

    @Override
    public void onAdFailed(String errMsg) {
        Log.e(Tag, "onAdFailed "+errMsg);
        // Retries after 500 ms unless the message contains that code; a null message retries as
        // well.
        if (errMsg == null || !errMsg.contains("code=11002")) {
            GameApi.postLoadAds(AdsType.Inter, 500);
        }
    }

    @Override
    public void onAdShow() {
        Log.e(Tag, "onAdShow");
        AdImp.mNativeBanner.triggerView(true);
    }

    @Override
    public void onAdClick() {
        Log.e(Tag, "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.e(Tag, "onAdClose");
        // Reloads after only 50 ms so that a center ad is ready again soon.
        GameApi.postLoadAds(AdsType.Inter, 50);
        GameApi.postShowCenterAdsInterval();
        // trigger remove
        AdImp.mNativeBanner.triggerView(false);
    }
}
