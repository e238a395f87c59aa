package gamelib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import gamelib.protocal.ProtocalApi;

import java.io.IOException;
import java.io.InputStream;

public class LayoutUtil {
    private static final String Tag = "LayoutUtil";

    public static int dip2px(Context context, float dipValue) {
        return ProtocalApi.dip2px(context, dipValue);
    }

    public static ViewGroup getDecorView(Activity activity) {
        return IvbUtil.getDecorView(activity);
    }

    public static int getIdResourceId(Context context, String name) {
        return ProtocalApi.getIdResourceId(context, name);
    }

    public static int getLayoutResourceId(Context context, String name) {
        return ProtocalApi.getLayoutResourceId(context, name);
    }

    /**
     * An ImageView of an image in assets, laid out for a FrameLayout parent such as the decor
     * view. Margins are left, top, right, bottom in px. It is not attached: the caller adds it.
     */
    public static ImageView getImageView(Activity activity, String asset, int width, int height, int gravity,
                                         int[] margins, ViewGroup parent) {
        ImageView view = new ImageView(activity);
        try (InputStream in = activity.getAssets().open(asset)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.e(Tag, "no asset " + asset, e);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
        params.setMargins(margins[0], margins[1], margins[2], margins[3]);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Lets the game draw beside a display cut-out instead of leaving a black band there.
     */
    public static void renoBlackPart(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }
}
