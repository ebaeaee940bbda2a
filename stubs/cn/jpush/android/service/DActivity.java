package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the push SDK's notification-opening activity (the push SDK's Android client is not
 * served by a registry): it has no push service behind it, so it just closes.
 */
public class DActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
