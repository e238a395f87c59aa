package gamelib.api.income;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import gamelib.util.LayoutUtil;

/**
 * The place on the decor view, at the top or the bottom, that holds a channel's banner.
 */
public class BannerHolder {
    private final FrameLayout mContainer;

    public BannerHolder(Activity activity, boolean top) {
        mContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, top ? Gravity.TOP : Gravity.BOTTOM);
        LayoutUtil.getDecorView(activity).addView(mContainer, params);
    }

    public void hideBanner() {
        mContainer.removeAllViews();
        mContainer.setVisibility(View.GONE);
    }
}
