/*
 * Shows a pulsing icon in the top-right of an activity's decor view that opens the game center's
 * leisure subject page when tapped. It also starts SDK login and game-info reporting. Callers
 * schedule the icon with showIconWithDelay, which posts a message to a Handler on the main looper;
 * the handler then calls showMoreIcon, so the view work runs on the UI thread. The icon is built
 * lazily, and a flag stops later messages from adding it again.
 */
package oppo.moregame;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;

import gamelib.util.LayoutUtil;

import java.util.HashMap;

public class MoreGame {
    static boolean isCXX = true;

    /**
     * Only this message code triggers the icon; other what values reach the handler and are
     * ignored.
     */
    private static final int code_show_icon = 0x110;

    ImageView natMoreIcon;
    Handler mHandler;

    private Activity mActivity;

    public MoreGame(Activity activity){
        this.mActivity = activity;
        mHandler = new Handler(activity.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == code_show_icon){
                    showMoreIcon();
                }
            }
        };
    }

    private int icon_size = 35;
    private int margin_top = 80;
    private int margin_right = 72;
    private String more_icon = "more_icon.png";

    /**
     * Fades alpha from 0.3 to 1 over 1.5 s and back, repeating forever, so the icon pulses; when
     * isCXX is false the view is set GONE and never animated.
     */
    private static void setAnimation(View view){
        if (isCXX){
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha",  0.3f,1f );
            anim.setDuration(1500);
            anim.setRepeatCount(ObjectAnimator.INFINITE);
            anim.setRepeatMode(ObjectAnimator.REVERSE);
            anim.start();
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Set on the first show and cleared nowhere in this class, so the icon is added at most once
     * per instance.
     */
    boolean isNativeMoreIconShowing = false;

    private void showMoreIcon(){
        Log.e("native_more", "native_more_1");
        if (isNativeMoreIconShowing)
            return;
        isNativeMoreIconShowing = true;

        if (natMoreIcon == null) {
            // Sizes are dip converted to px: a 35 dip square, with margin entries of 90 dip (80 +
            // 10) and 27 dip (72 − 35 − 10).
            natMoreIcon = LayoutUtil.getImageView(mActivity, more_icon,
                    LayoutUtil.dip2px(mActivity, icon_size), LayoutUtil.dip2px(mActivity, icon_size),
                    Gravity.TOP | Gravity.RIGHT,
                    new int[]{0, LayoutUtil.dip2px(mActivity, margin_top + 10), LayoutUtil.dip2px(mActivity, margin_right - icon_size - 10), 0},
                    LayoutUtil.getDecorView(mActivity));
            natMoreIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GameCenterSDK.getInstance().jumpLeisureSubject();
                }
            });
            setAnimation(natMoreIcon);

            // The verified-info request is made only when the icon is first built, and its result
            // goes to a callback that ignores it.
            GameCenterSDK.getInstance().doGetVerifiedInfo(new OppoAntiAddication());
        }

        Log.e("native_more", "native_more_2");
        LayoutUtil.getDecorView(mActivity).addView(natMoreIcon);
    }

    public void showIconWithDelay(int delay){

        // Removing the pending message first means repeated calls restart the wait, so only the
        // last delay (in ms) takes effect.
        mHandler.removeMessages(code_show_icon);
        mHandler.sendEmptyMessageDelayed(code_show_icon, delay);
    }

    /**
     * Runs apart from the icon: it starts login, which OppoLoginCallBack retries on failure, and
     * reports fixed literal role and realm values with an empty map.
     */
    public void moreGameCall(){
        GameCenterSDK.getInstance().doLogin(mActivity, new OppoLoginCallBack(mActivity));
        GameCenterSDK.getInstance().doReportUserGameInfoData(
                new ReportUserGameInfoParam("roleId", "roleName", 1, "realmId", "realmName", "chapter",new HashMap<String, String>()),
                new ReportUserCallback());
    }
}
