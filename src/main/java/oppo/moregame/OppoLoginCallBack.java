/*
 * Login callback that logs each result and, on failure, calls doLogin again with itself, so
 * retries go on until a login succeeds.
 */
package oppo.moregame;

import android.app.Activity;
import android.util.Log;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

public class OppoLoginCallBack implements ApiCallback {
    public static final String Tag = "OppoLoginCallBack";

    /**
     * Kept so that doLogin can be reissued on failure.
     */
    Activity mActivity;
    public OppoLoginCallBack(Activity activity){
        this.mActivity = activity;
    }

    @Override
    public void onSuccess(String resultMsg) {
        Log.e(Tag, "onSuccess " + resultMsg);
    }

    @Override
    public void onFailure(String resultMsg, int resultCode) {
        Log.e(Tag, "onFailure " + resultMsg + resultCode);
        GameCenterSDK.getInstance().doLogin(mActivity, this);
    }
}
