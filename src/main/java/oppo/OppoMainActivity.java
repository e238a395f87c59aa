package oppo;

import android.os.Bundle;
import android.view.KeyEvent;

import gamelib.GameApi;
import gamelib.activity.BaseActivity;

public class OppoMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OppoApi.onActivityCreate(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return GameApi.onKeyDown(this, keyCode, event) ||
                super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OppoApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        OppoApi.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OppoApi.onDestroy(this);
    }
}
