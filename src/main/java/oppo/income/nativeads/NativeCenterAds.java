package oppo.income.nativeads;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import gamelib.GameApi;

import java.util.List;

/**
 * Shows a native ad as a centred panel over the activity. loadAds asks the SDK for an ad only when
 * none is cached, no load began within the last 5 s, and no panel is open. onAdSuccess caches the
 * first ad, and showAds shows it and then blocks further loads. Closing, by the close button or an
 * ad click, removes the panel, allows loading again and calls loadAds 500 ms later. The panel view
 * and AQuery are static, so all instances share one panel.
 */
public class NativeCenterAds implements INativeAdListener {
    Activity mActivity;
    private NativeAd mNativeAd;
    /**
     * Wraps the caller's listener so a null listener is accepted.
     */
    ILocalNativeListenerWrapper mListener;
    private INativeAdData mINativeAdData;
    private boolean isReady = false;

    public NativeCenterAds(Activity activity, String adPosition, ILocalNativeListener listener) {
        mActivity = activity;
        mNativeAd = new NativeAd(activity, adPosition, this);
        mListener = new ILocalNativeListenerWrapper(listener);
    }

    /**
     * All three are needed: cached data, the SDK still reporting it valid, and the flag that
     * showAds clears after each call.
     */
    public boolean isReady() {
        return mINativeAdData != null && mINativeAdData.isAdValid() && isReady;
    }

    /**
     * Start time in ms of the current load; 0 means no load is in flight.
     */
    long last_loading = 0L;

    /**
     * A load counts as in flight for 5 s after it starts. For example, started at 10000 ms,
     * loadAds is ignored until 15000 ms unless a callback resets last_loading to 0 first.
     */
    boolean isLoading() {
        return System.currentTimeMillis() - last_loading < 5000;
    }

    /**
     * The time is recorded after loadAd, and a callback resets it to 0 so a new request may start.
     */
    public void loadAds() {
        if (!isReady() && !isLoading() && canload) {
            mNativeAd.loadAd();
            last_loading = System.currentTimeMillis();
        }
    }

    /**
     * canload is restored so the delayed loadAds can fetch the next ad.
     */
    private void close() {
        mListener.onAdClose();
        isReady = false;
        canload = true;
        getDecorView().removeView(nativeView);
        nativeView = null;
        // 重新加载广告
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadAds();
            }
        }, 500);
    }

    private boolean isShowing = false;
    private boolean canload = true;

    /**
     * The cached data is used at most once, so the caller must call loadAds and wait for onAdReady
     * before showing again.
     */
    public void showAds() {
        if (!isShowing && isReady()) {
            showNativeAds();
            // 广告展示后 就一直不能进行请求
            // 直到广告关闭
            canload = false;
        }
        // 每次请求后 如果都不能show
        // 则必须淘汰广告数据
        isReady = false;
    }


    /**
     * Releases the SDK ad only; an open panel stays attached.
     */
    public void destroyAds() {
        mNativeAd.destroyAd();
    }

    /**
     * Cast so panels can be added to and removed from the window's root view.
     */
    private ViewGroup getDecorView(){
        return (ViewGroup) mActivity.getWindow().getDecorView();
    }


    /**
     * 非 0 时整个面板可以点击
     */
    private boolean fullScreenClick(){
        return GameApi.getAdsCtr() != 0;
    }

    /**
     * Static, so this points to the last panel shown by any instance, possibly in another
     * activity.
     */
    private static ViewGroup nativeView;
    private static View panelView;
    private static AQuery mAQuery;

    private void showNativeAds() {
        // AQuery is bound to a context, so it is rebuilt whenever the activity changes.
        if (mAQuery == null || mAQuery.getContext() != mActivity) {
            mAQuery = new AQuery(mActivity);
        }

        // Removing any earlier panel keeps at most one on screen.
        if (nativeView != null) {
            getDecorView().removeView(nativeView);
            nativeView = null;
        }

        //创建原生广告模板布局
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        inflater.inflate(getLayoutResourceId("oppo_native_center_layout"), getDecorView());
        // inflate attached the layout to the decor view, so the panel root is found through the
        // activity.
        nativeView = mActivity.findViewById(getIdResourceId("oppo_mili_insert_root"));
        panelView = nativeView.findViewById(getIdResourceId("oppo_mili_insert_panel"));

        // When enabled, a tap anywhere on the panel counts as an ad click and closes it.
        if(fullScreenClick()){
            panelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mINativeAdData.onAdClick(nativeView);
                    mListener.onAdClick();
                    close();
                }
            });
        }

        // 广告区域信息
        if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
            INativeAdFile adFile = mINativeAdData.getImgFiles().get(0);
            int iconId = getIdResourceId("oppo_mili_insert_poster");
            mAQuery.id(iconId).image(adFile.getUrl(), false, true);


        }


        if (mINativeAdData.getLogoFile() != null) {
            int iconId = getIdResourceId("oppo_mili_insert_log");
            INativeAdFile adFile = mINativeAdData.getLogoFile();
            mAQuery.id(iconId).image(adFile.getUrl(), false, true);
        }

        int titleId = getIdResourceId("oppo_title_tv");
        // A null title or description is shown as an empty string.
        mAQuery.id(titleId).text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");

        int descId = getIdResourceId("oppo_tv_desc");
        mAQuery.id(descId).text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");


        //广告关闭按钮点击事件
        int closeId = getIdResourceId("oppo_mili_insert_close");
        mAQuery.id(closeId).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        int id = getIdResourceId("oppo_mili_insert_click_label");
        // The click label reports a click for the whole panel view, then closes the panel.
        mAQuery.id(id).text(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "").clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mINativeAdData.onAdClick(nativeView);
                mListener.onAdClick();
                close();
            }
        });

        //上报广告曝光
        mINativeAdData.onAdShow(nativeView);
        mListener.onAdShow();
    }

    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        if (list != null && list.size() > 0) {
            mINativeAdData = list.get(0);
            mListener.onAdReady();
            isReady = true;
        } else {
            mListener.onAdFailed("ads list null");
        }
        last_loading = 0;
    }

    /**
     * Each method forwards only when a listener was given.
     */
    static class ILocalNativeListenerWrapper {
        ILocalNativeListener mListener;

        ILocalNativeListenerWrapper(ILocalNativeListener listener) {
            mListener = listener;
        }

        public void onAdReady() {
            if (mListener != null) {
                mListener.onAdReady();
            }
        }

        public void onAdClose() {
            if (mListener != null) {
                mListener.onAdClose();
            }
        }

        public void onAdShow() {
            if (mListener != null) {
                mListener.onAdShow();
            }
        }

        public void onAdFailed(String err) {
            if (mListener != null) {
                mListener.onAdFailed(err);
            }
        }

        public void onAdClick() {
            if (mListener != null) {
                mListener.onAdClick();
            }

        }
    }

    @Override
    public void onAdFailed(NativeAdError adError) {
        // Code 10203 is dropped entirely: no failure callback, and last_loading is not reset, so
        // loads stay blocked until the 5 s window ends.
        if (adError.code == 10203) {
            return;
        }
        mListener.onAdFailed(adError.toString());
        last_loading = 0;
    }

    /**
     * Every error is reported with no code filtered; the cached ad and isReady are left as they
     * are.
     */
    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        mListener.onAdFailed(nativeAdError.toString());
        last_loading = 0;
    }


    /**
     * getIdentifier looks the name up in the app's package and returns 0 when no such resource
     * exists.
     */
    private int getLayoutResourceId(String res) {
        return mActivity.getResources().getIdentifier(res, "layout", mActivity.getPackageName());
    }

    private int getIdResourceId(String res){
        return mActivity.getResources().getIdentifier(res, "id", mActivity.getPackageName());
    }


}
