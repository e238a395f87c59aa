/*
 * Wraps one reward video ad and acts as its own listener. isAdReady is set by onAdSuccess and
 * cleared by every showVedio call. GameApi is told of rewards, play errors and closes. A new load
 * is queued after failure, completion, play error and close, so another video is ready for the
 * next request.
 */
package oppo.income;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import gamelib.GameApi;
import gamelib.api.AdsType;

public class VedioAdWrapper implements IRewardVideoAdListener {

    private static final String Tag = "oppo_ads_vedio";


    RewardVideoAd rewardVideoAd;
    Activity mActivity;
    private boolean isAdReady = false;

    public VedioAdWrapper(Activity activity, String pos_id) {
        this.mActivity = activity;
        rewardVideoAd = new RewardVideoAd(activity, pos_id, this);
    }

    public void loadVedio() {
        RewardVideoAdParams rewardVideoAdParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000L)
                .build();
        rewardVideoAd.loadAd(rewardVideoAdParams);
    }

    public void showVedio() {
        if (isAdReady) {
            rewardVideoAd.showAd();
        }
        // Cleared even when nothing was shown, so isReady reports false until the next
        // onAdSuccess.
        isAdReady = false;
    }

    @Override
    public void onAdSuccess() {
        isAdReady = true;
        Log.e(Tag, "onAdSuccess");
    }

    @Override
    public void onAdFailed(String errMsg) {
        Log.e(Tag, "onAdFailed" + errMsg);
        // A null message also retries. Only a message containing that code skips the 500 ms
        // reload.
        if (errMsg == null || !errMsg.contains("code=11002")) {
            GameApi.postLoadAds(AdsType.Vedio, 500);
        }
    }

    public void onAdFailed(int i, String s) {

    }

    @Override
    public void onAdClick(long l) {
        Log.e(Tag, "onAdClick");
    }

    @Override
    public void onVideoPlayStart() {
        Log.e(Tag, "onVideoPlayStart");
    }

    @Override
    public void onVideoPlayComplete() {
        Log.e(Tag, "onVideoPlayComplete");
        GameApi.postLoadAds(AdsType.Vedio, 500);
    }

    @Override
    public void onVideoPlayError(String errMsg) {
        Log.e(Tag, "onVideoPlayError" + errMsg);
        // Reports the failure to the game, then waits 5000 ms before reloading, longer than the
        // 500 ms used by the other reloads.
        GameApi.onRewardAdsFailed("广告播放失败");
        GameApi.postLoadAds(AdsType.Vedio, 5000);
    }

    @Override
    public void onVideoPlayClose(long l) {
        Log.e(Tag, "onVideoPlayClose");
        // Every close, rewarded or not, calls onRewardAdsFailed with a null message. The reward
        // itself arrives separately through onReward.
        GameApi.onRewardAdsFailed(null);
        GameApi.postLoadAds(AdsType.Vedio, 500);
    }

    @Override
    public void onLandingPageOpen() {
        Log.e(Tag, "onLandingPageOpen");
    }

    @Override
    public void onLandingPageClose() {
        Log.e(Tag, "onLandingPageClose");
    }

    @Override
    public void onReward(Object... objects) {
        Log.e(Tag, "onReward");
        // Grants the reward through GameApi, separately from the close callback.
        GameApi.onRewardAdsSuccess();
    }

    public boolean isReady() {
        return isAdReady;
    }
}
