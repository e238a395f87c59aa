/*
 * Stores whether the user agreed to the privacy protocol, in a private SharedPreferences file.
 * Each getInstance call builds a new wrapper over that same file. The flag reads false until it is
 * set. setIsAgreeProtocol writes with apply, so the call returns before the value reaches disk.
 */
package gamelib.protocal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the library keeps between starts. Android caches the preferences, so an instance is cheap.
 */
public class SharedInfoService {
    private static final String FILE = "gamelib_shared_info";
    private static final String KEY_AGREE_PROTOCOL = "agree_protocol";

    private final SharedPreferences mPreferences;

    private SharedInfoService(Context context) {
        mPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        return mPreferences.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean agree) {
        mPreferences.edit().putBoolean(KEY_AGREE_PROTOCOL, agree).apply();
    }
}
