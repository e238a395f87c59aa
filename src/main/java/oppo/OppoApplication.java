/*
 * Hands the application to OppoApi as soon as it is created.
 */
package oppo;

import android.app.Application;

public class OppoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OppoApi.onAppCreate(this);
    }
}
