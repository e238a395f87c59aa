package gamelib.protocal;

import android.app.Activity;
import android.os.Bundle;

/**
 * The privacy policy text; back returns to the agreement dialog.
 */
public class ProtocalActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ProtocalApi.getLayoutResourceId(this, "activity_protocal"));
    }
}
