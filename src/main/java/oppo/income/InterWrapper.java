/*
 * Wraps one interstitial ad and listens to its own callbacks, tracking readiness in isAdsReady.
 * The flag is set on onAdReady and cleared on failure or show. Failures and closes ask GameApi to
 * load again after a delay, and shows and clicks are counted through UmengUtils.
 */
package oppo.income;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.util.UmengUtils;

public class InterWrapper implements IInterstitialAdListener {
    private static final String Tag = "oppo_ads_inter";

    private InterstitialAd mInterAd;
    private boolean isAdsReady;
    private Activity mActivity;


    public InterWrapper(Activity activity, String positionId){
        mActivity = activity;
        mInterAd = new InterstitialAd(mActivity, positionId);
        mInterAd.setAdListener(this);
    }

    public void loadAd(){
        mInterAd.loadAd();
    }


    public boolean isAdsReady() {
        return isAdsReady;
    }

    public void showAd(){
        // Does nothing unless a ready callback has arrived since the last show or failure.
        if (isAdsReady) {
            mInterAd.showAd();
        }
    }

    public void destroyAd(){
        mInterAd.destroyAd();
    }

    public void onAdFailed(int i, String errMsg) {

    }

    @Override
    public void onAdReady() {
        Log.e(Tag, "onAdReady");
        isAdsReady = true;
    }

    @Override
    public void onAdFailed(String errMsg) {
        isAdsReady = false;
        Log.e(Tag, "onAdFailed " + errMsg);
        // A null message also retries. Only a message containing that code stops the 15000 ms (15
        // second) retry.
        if (errMsg == null || !errMsg.contains("code=11002")) {
            GameApi.postLoadAds(AdsType.Inter, 15000);
        }
    }

    @Override
    public void onAdShow() {
        Log.e(Tag, "onAdShow");
        isAdsReady = false;
        UmengUtils.countShow(mActivity, AdsType.Inter);
    }

    @Override
    public void onAdClick() {
        Log.e(Tag, "onAdClick ");
        UmengUtils.countClick(mActivity, AdsType.Inter);
    }

    @Override
    public void onAdClose() {
        Log.e(Tag, "onAdClose");
        // Reloads after 500 ms so the next interstitial is ready, then lets GameApi schedule the
        // next center ad.
        GameApi.postLoadAds(AdsType.Inter, 500);
        GameApi.postShowCenterAdsInterval();
    }
}
