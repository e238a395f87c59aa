package gamelib.protocal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import gamelib.GameApi;

public class ProtocalApi {
    private static final String Tag="ProtocalApi";

    public static int getIdResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id",
                context.getPackageName());
    }

    public static int getLayoutResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout",
                context.getPackageName());
    }

    public static int getStyleResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "style",
                context.getPackageName());
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        if (null != context) {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            if (null != windowManager) {
                windowManager.getDefaultDisplay().getMetrics(dm);
            }
        }
        return dm;
    }
    private static String msg = "《%s》是一款免费单机游戏。点击确定接受我们的条款和隐私保护政策。";

    public static void showProtocalDialog(final Activity activity, final DialogInterface.OnClickListener okListener) {
        Log.e(Tag, "showProtocalDialog ");
        new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(msg = String.format(msg, GameApi.getAppName(activity)))
                .setPositiveButton("隐私政策", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // keep the dialog up underneath the policy screen
                        showProtocalDialog(activity, okListener);
                        Intent intent = new Intent(activity, ProtocalActivity.class);
                        activity.startActivity(intent);
                    }
                })
                .setCancelable(false)
                .setNegativeButton("确定", okListener)
                .show();
    }

    public static boolean getIsAgreeProtocol(Context context){
        return SharedInfoService.getInstance(context).getIsAgreeProtocol();
    }
}
