/*
 * Closes itself as soon as the base class's onCreate returns, and reports 0 as its layout resource
 * id.
 */
package account;

import app.util.Strings;
import app.ui.list.BaseActivity;

import android.os.Bundle;

public class RedirectActivity extends BaseActivity {

    static {
        Strings.resolve("");
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finish();
    }
}
