/*
 * Shows the splash ad at launch, then moves on to HealthGameAnnouncementActivity. onCreate sets up
 * a full-screen layout. On Android 6.0 and later it first asks for the phone-state and storage
 * permissions, and only then does fetchSplashAd initialise the SDK and create the SplashAd with
 * this activity as its listener. Ad failure, ad dismissal and a fetch exception all call next().
 * next() works with onResume and onPause through mCanJump, so the jump happens only while the
 * activity is in the foreground. If the permissions are refused, the user is sent to the app's
 * settings page and the splash closes.
 */
package oppo.income;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

import gamelib.GameApi;
import gamelib.activity.HealthGameAnnouncementActivity;

import java.util.ArrayList;
import java.util.List;

import oppo.OppoApi;

/**
 * 开屏广告
 */
public class SplashActivity extends Activity implements ISplashAdListener {

    private static final String TAG = "oppo_splash";
    private static final String APP_DESC = "休闲解压首选游戏";
    /**
     * Passed to setFetchTimeout in milliseconds, so 3000 gives the SDK three seconds.
     */
    private static final int FETCH_TIME_OUT = 3000;

    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private SplashAd mSplashAd;

    /**
     * Collects only the permissions not yet granted. An empty list means the ad is fetched at
     * once.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    /**
     * False while paused and before the first onResume. next() navigates only when this is true.
     */
    private boolean mCanJump = false;

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(String errMsg) {
        Log.d(TAG, "onAdFailed errMsg=" + errMsg);
        next();
    }

    public void onAdFailed(int i, String s) {

    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        next();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If an ad callback set the flag while the activity was paused, returning to the
        // foreground performs the pending jump. On the first resume the flag is still false, so it
        // only becomes true.
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops next() from navigating while in the background. A callback that arrives now just
        // records that a jump is due.
        mCanJump = false;

    }

    private void toNextActivity(){
        Log.e(TAG, "toNextActivity");
        Intent intent = new Intent(this, HealthGameAnnouncementActivity.class);
        startActivity(intent);
        finish();
    }

    private void next() {
        Log.e(TAG, "next " + mCanJump);
        // Trace: the ad is clicked and onPause clears the flag. onAdDismissed then calls next,
        // which only sets the flag true. When the user returns, onResume sees true and calls next
        // again, which now navigates.
        if (mCanJump) {
            // 跳转
            toNextActivity();
        } else {
            mCanJump = true;
        }

    }

    @Override
    protected void onDestroy() {
        if (mSplashAd != null) {
            // Releases the splash ad before the activity is torn down. It is null when the fetch
            // never ran or threw.
            mSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back and Home so the splash can't be left before it finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is looked up by name at run time rather than through a generated R field.
        setContentView(getLayoutResourceId(this, "activity_splash"));
        // 开启沉浸式全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        // 安卓6.0及以上先检查并申请READ_PHONE_STATE和WRITE_EXTERNAL_STORAGE权限, 否则直接请求开屏广告
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions();
        } else {
            fetchSplashAd();
        }
    }


    private void fetchSplashAd() {
        Log.w(TAG, "fetchSplashAd ");
        try {

            // This temporary AdImp is used only to initialise the SDK with the application, so the
            // SDK is ready before the SplashAd is constructed.
            AdImp adImp = new AdImp();
            adImp.adApiInitAdApp(getApplication());

            //创建开屏广告请求参数对象, 其中包含: 广告展示超时时间, title, desc
            SplashAdParams params = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)
                    .setTitle(GameApi.getAppName(this))
                    .setDesc(APP_DESC)
                    .build();
            //创建开屏广告实例
            //第一个参数是Activity,
            //第二个参数是传入广告位的ID,
            //第三个参数是 ISplashAdListener 接口的实现类
            //第四个参数是 SplashAdParams 的实例
            mSplashAd = new SplashAd(this, OppoApi.ads_splash_pos_id, this, params);
        } catch (Exception e) {
            // Any exception while building the params or creating the ad is treated like an ad
            // failure, so the user still moves on.
            Log.w(TAG, "fetchSplashAd failed ", e);
            next();
        }
    }

    /**
     * 检查并申请必要权限
     */
    private void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (mNeedRequestPMSList.size() == 0) {
            fetchSplashAd();
        } else {
            // The result arrives in onRequestPermissionsResult with REQUEST_PERMISSIONS_CODE.
            ActivityCompat.requestPermissions(this, mNeedRequestPMSList.toArray(new String[0]),
                    REQUEST_PERMISSIONS_CODE);
        }
    }


    /**
     * 权限返回查询
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Checks both permissions again rather than reading grantResults, so both must be
            // granted to continue.
            if (hasNecessaryPMSGranted()) {
                fetchSplashAd();
            } else {
                Toast.makeText(this, "应用缺少SDK运行必须的READ_PHONE_STATE、WRITE_EXTERNAL_STORAGE两个权限！请点击\"应用权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
                // Opens this app's details page so the user can grant the permissions by hand,
                // then finishes so no splash is left behind.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                finish();
            }
        }
    }


    /**
     * 判断是否已获得必要权限
     */
    private boolean hasNecessaryPMSGranted() {
        // True only when both permissions are granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public static int getLayoutResourceId(Activity context, String aName){
        // getIdentifier returns 0 when the app package has no layout of that name.
        return context.getResources().getIdentifier(aName, "layout", context.getPackageName());
    }
}
