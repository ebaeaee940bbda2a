package app.ui.list.overlay.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: the hooks that its screens override or call.
 */
public abstract class CoreActivity extends AppCompatActivity {

    public void initViews() {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isNavigationBarEnabled() {
        return true;
    }
}
