/*
 * Holds the analytics event names and sends ad show and click counts. Each count goes through
 * GameApi.onEvent2 with the ad kind's enum name as the "type" value, so the channel is added to
 * the event too.
 */
package gamelib.util;

import android.content.Context;

import gamelib.GameApi;
import gamelib.api.AdsType;

/**
 * Analytics event names, and the ad counts sent through GameApi.onEvent2.
 */
public class UmengUtils {
    public static final String key_call_pay = "call_pay";
    public static final String key_pay_success = "pay_success";
    public static final String key_ads_show = "ads_show";
    public static final String key_ads_click = "ads_click";

    public static void countShow(Context context, AdsType type) {
        GameApi.onEvent2(context, key_ads_show, "type", type.name());
    }

    public static void countClick(Context context, AdsType type) {
        GameApi.onEvent2(context, key_ads_click, "type", type.name());
    }
}
