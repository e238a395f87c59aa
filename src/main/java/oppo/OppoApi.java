package oppo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.util.AppUtil;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.api.Channel;
import gamelib.api.ISdkApi;
import gamelib.util.LayoutUtil;
import gamelib.util.UmengUtils;

import java.util.Random;

import oppo.income.AdImp;
import oppo.moregame.MoreGame2;

public class OppoApi extends AdImp implements ISdkApi {
    public static String appid="YOUR_APP_ID";
    public static String appkey="YOUR_APP_KEY";
    public static String appsecret="YOUR_APP_SECRET";

    public static String ads_native_banner_pos_id = "206760";
    public static String ads_splash_pos_id = "206755";

    public static String ads_native_center_pos_id = "206762";

    public static String ads_vedio_pos_id = "206772";

    public static String ads_banner_pos_id = "xxx";
    public static String ads_inter_pos_id = "xxx";

    private static Activity mActivity;
    public static void onAppCreate(Application application) {
        GameConfig.need_protocal = true;
        GameConfig.need_feedback=false;
        GameConfig.switch_key="YOUR_SWITCH_KEY";
        GameConfig.permissiongs = new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.READ_CONTACTS,
        };

        GameCenterSDK.init(appsecret, application);

        GameApi.initLib(application,new OppoApi(),Channel.Oppo,OppoMainActivity.class);
    }

    public static void onActivityCreate(Activity activity) {
        LayoutUtil.renoBlackPart(activity);
        MoreGame2.postShowFeedBackIcon(activity, 10000);
        mActivity = activity;

        GameApi.onActivityCreate(activity);
    }

    public static void onResume(Activity activity) {
        GameApi.onResume(activity);
    }

    public static void onPause(Activity activity) {
        GameApi.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        GameApi.onDestroy(activity);
    }

    public void onGameExit() {
        GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {
            @Override
            public void exitGame() {
                AppUtil.exitGameProcess(mActivity);
            }
        });
    }

    private static PayInfo getDefaultPayInfo(String resName) {

        String currentTimeString = "" + (System.currentTimeMillis() + (new Random().nextInt(1000)));
        PayInfo payInfo = new PayInfo(currentTimeString, "skin_type_" + resName, 200);
        payInfo.setProductDesc("购买宝石 " + resName);
        payInfo.setProductName("购买宝石 " + resName);
        return payInfo;

    }

    @Override
    public void sdkApiDoPay(String tag,final String itemId) {
        if(sdkApiNeedBuy())
        {
            GameApi.onPaySuccess(itemId);
            return;
        }
        GameApi.onEvent2(mActivity, UmengUtils.key_call_pay, UmengUtils.key_call_pay, itemId);
        PayInfo payInfo = getDefaultPayInfo(itemId);

        GameCenterSDK.getInstance().doSinglePay(mActivity, payInfo, new SinglePayCallback() {
            @Override
            public void onSuccess(String s) {
                GameApi.onPaySuccess(itemId);

                GameApi.onEvent2(mActivity, UmengUtils.key_pay_success, UmengUtils.key_pay_success, itemId);
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                // 1004: the user cancelled the payment
                if (1004 != resultCode) {
                    Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, "支付取消", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCallCarrierPay(PayInfo payInfo, boolean b) {
            }
        });
    }

    @Override
    public boolean sdkApiOnGameExit() {
        onGameExit();
        return true;
    }

    @Override
    public int sdkApiGetCode() {
        return 0;
    }

    @Override
    public void sdkApiHandleOrderDrop() {

    }

    @Override
    public int sdkApiInitSwitch() {
        return 0;
    }

    @Override
    public boolean sdkApiNeedBuy() {
        return false;
    }
}
