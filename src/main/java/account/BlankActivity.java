/*
 * Shows the activity_blank layout through BaseActivity and adds no behavior of its own.
 */
package account;

import app.ui.list.BaseActivity;

import java.util.LinkedHashMap;

public final class BlankActivity extends BaseActivity {

    public BlankActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blank;
    }

}
