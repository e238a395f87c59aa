package gamelib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import gamelib.GameApi;

public class IvbUtil {
    static InVisibleBtn ivbHint;
    static InVisibleBtn ivbHumam;
    static InVisibleBtn ivbIt;
    static Activity mActivity;

    public static void initIvbs(final Activity activity, long delayMillis) {
        mActivity=activity;
        ivbHint=new InVisibleBtn(activity);
        ivbHumam=new InVisibleBtn(activity);
        ivbIt=new InVisibleBtn(activity);
        ivbHint.setLayoutParams(130,50,Gravity.LEFT,new int[]{20,10,0,0});
        ivbHumam.setLayoutParams(40,70,Gravity.LEFT,new int[]{30,95,0,0});

        ivbIt.setLayoutParams(60,60, Gravity.RIGHT,new int[]{0,130,30,0});
        ivbHint.adPoint=1;
        ivbHumam.adPoint=2;
        ivbIt.adPoint=2;
        new Handler(activity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                IvbUtil.getDecorView(mActivity).addView(ivbHint);
                IvbUtil.getDecorView(mActivity).addView(ivbHumam);
                IvbUtil.getDecorView(mActivity).addView(ivbIt);
            }
        }, delayMillis);
    }


    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Activity context, int px) {
        final float scale = context.getResources()
                .getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }



    static class InVisibleBtn extends FrameLayout {
        private final static String Tag = "InVisibleBtn";
        public int adPoint = -1;

        public InVisibleBtn(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public InVisibleBtn(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public InVisibleBtn(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            Log.e(Tag, "dispatchTouchEvent");
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            Log.e(Tag, "onInterceptTouchEvent");
            return super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Log.e(Tag, "onTouchEvent");
            super.onTouchEvent(event);
            if (adPoint > 0 && GameApi.rateShowAds(adPoint)) {
                GameApi.postShowInter();
            }
            return false;
        }

        public void setLayoutParams(int w, int h, int gravity, int[] margins) {
            int width = dip2px(getContext(), w);
            int height = dip2px(getContext(), h);
            for (int i = 0; i < 4; i++) {
                margins[i] = dip2px(getContext(), margins[i]);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.gravity = gravity;
            layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
            setLayoutParams(layoutParams);
            if(!OtherADS.proAdSwitch) {
                setBackgroundColor(Color.parseColor("#88888888"));
            }
        }
    }
}
