/*
 * Logs the banner SDK callbacks. Only closing the banner acts, by scheduling another banner show
 * and removing the current one.
 */
package oppo.income;

import android.util.Log;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

import gamelib.GameApi;

public class BannerListener implements IBannerAdListener {

    private static final String Tag = "oppo_ads_banner";

    @Override
    public void onAdReady() {
        Log.e(Tag, "onAdReady");
    }

    @Override
    public void onAdClose() {
        Log.e(Tag, "onAdClose");
        // 开始轮询Banner
        GameApi.postShowBannerWithTimeMillis(30000);
        AdImp.postRemoveBanner();
    }

    @Override
    public void onAdFailed(String msg) {
        Log.e(Tag, "onAdFailed "+msg);
    }

    public void onAdFailed(int code, String msg) {

    }

    @Override
    public void onAdShow() {
        Log.e(Tag, "onAdShow");
    }

    @Override
    public void onAdClick() {
        Log.e(Tag, "onAdClick");
    }
}
