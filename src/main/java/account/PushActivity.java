/*
 * Subclasses DActivity, passing onCreate and onNewIntent straight to it; loading the class also
 * runs one Strings.resolve call whose result is dropped.
 */
package account;

import app.util.Strings;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.service.DActivity;

public class PushActivity extends DActivity {

    static {
        Strings.resolve("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
