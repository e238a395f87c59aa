package gamelib.view;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import gamelib.util.LayoutUtil;

/**
 * An icon from assets, floating on the decor view at a point in px from the top left; a negative
 * x counts from the right edge. Shows and hides on the main looper.
 */
public class DrawableViewHolder {
    private static final String DEFAULT_ICON = "default_icon.png";
    private static final int DEFAULT_SIZE = 50;

    private final Activity mActivity;
    private final ImageView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public DrawableViewHolder(Activity activity, Point point) {
        this(activity, DEFAULT_ICON, DEFAULT_SIZE, point);
    }

    /**
     * @param size the icon's side in dp
     */
    public DrawableViewHolder(Activity activity, String asset, int size, Point point) {
        mActivity = activity;
        int px = LayoutUtil.dip2px(activity, size);
        boolean fromRight = point.x < 0;
        int[] margins = fromRight ? new int[]{0, point.y, -point.x, 0} : new int[]{point.x, point.y, 0, 0};
        mView = LayoutUtil.getImageView(activity, asset, px, px,
                Gravity.TOP | (fromRight ? Gravity.RIGHT : Gravity.LEFT), margins, LayoutUtil.getDecorView(activity));
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setOnClick(View.OnClickListener listener) {
        mView.setOnClickListener(listener);
    }

    public void postShowView() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mView.getParent() == null) {
                    LayoutUtil.getDecorView(mActivity).addView(mView);
                }
                mView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void postHideView() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.setVisibility(View.GONE);
            }
        });
    }
}
