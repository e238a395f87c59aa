package gamelib.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import gamelib.GameConfig;
import gamelib.util.LayoutUtil;

public class FeedBackGame {
    static DrawableViewHolder dvh;

    public static void postShowFeedBackIcon(final Activity activity, long delayMillis) {
        if (GameConfig.need_protocal && GameConfig.need_feedback)
        {
            if (dvh == null || dvh.getActivity() != activity) {
                int size = LayoutUtil.dip2px(activity, 100);
                dvh = new DrawableViewHolder(activity, new Point(-100, size));
                dvh.setOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                                .setMessage(GameConfig.feed_back_email
                                ).setPositiveButton("确定", null).show();

                    }
                });
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dvh.postShowView();
                }
            }, delayMillis);
        }
    }

    public static void postHideFeedBackIcon() {
        if (dvh != null) {
            dvh.postHideView();
        }
    }
}
