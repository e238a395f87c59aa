/*
 * Static variant of the icon: one shared DrawableViewHolder for the current activity shows the
 * icon after a delay, and tapping it opens the leisure subject page. Login and game-info reporting
 * start at once, without waiting for the delay.
 */
package oppo.moregame;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;

import gamelib.util.LayoutUtil;
import gamelib.view.DrawableViewHolder;

import java.util.HashMap;

public class MoreGame2 {
    /**
     * Shared across calls and replaced whenever a different activity is passed.
     */
    static DrawableViewHolder dvh;

    public static void postShowFeedBackIcon(final Activity activity, long delay) {
        // The holder is built once per activity and reused, so later calls only post another show.
        if (dvh == null || dvh.getActivity() != activity) {
            int bannerHeight = LayoutUtil.dip2px(activity, 60.0F);
            dvh = new DrawableViewHolder(activity, "more_icon.png", 35, new Point(-100, bannerHeight));
            dvh.setOnClick(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    GameCenterSDK.getInstance().jumpLeisureSubject();
                }
            });
        }

        // The no-argument Handler uses the calling thread's looper, so the caller needs one. The
        // runnable reads dvh only when it runs, so a holder replaced in the meantime is the one
        // shown.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                dvh.postShowView();

                GameCenterSDK.getInstance().doGetVerifiedInfo(new OppoAntiAddication());
            }
        }, delay);

        GameCenterSDK.getInstance().doLogin(activity, new OppoLoginCallBack(activity));
        GameCenterSDK.getInstance().doReportUserGameInfoData(
                new ReportUserGameInfoParam("roleId", "roleName", 1, "realmId", "realmName", "chapter", new HashMap<String, String>()),
                new ReportUserCallback());
    }
}
