/*
 * Hosts a single MineFragment in the content container and passes activity-level callbacks on to
 * the fragments. On creation it reads an intent extra, swaps in the fragment and logs an analytics
 * event. The static startActivity helper builds the intent that carries that extra. Activity
 * results and permission results that reach this activity are relayed to each fragment its manager
 * currently holds, so the hosted fragment receives them too.
 */
package account;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.mine.ui.MineFragment;
import com.gyf.immersionbar.ImmersionBar;

import app.util.Strings;
import app.analytics.events.AnalyticsEvents;

import app.ui.list.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;

public final class HostActivity extends BaseActivity {

    static {
        Strings.resolve("");
    }

    public HostActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void applyFullscreen() {
        // ImmersionBar settings are only collected by these calls and take effect when init runs
        // at the end.
        final ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.gamepage_title_mask);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarColor(R.color.function_fg);
        immersionBar.init();
        final Window window = this.getWindow();
        // After init, the status bar colour is applied again directly on the window, guarded
        // against a null window.
        if (window != null) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.gamepage_title_mask));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_host;
    }

    public final void showContentFragment() {
        // No transaction is started once the activity is finishing or destroyed, so no fragment is
        // added to an activity on its way out.
        if (!this.isFinishing() && !this.isDestroyed()) {
            final FragmentManager fragmentManager = this.getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes whatever fragment already sits in the container, so repeated calls
            // leave one MineFragment there rather than stacking them.
            transaction.replace(R.id.content_container, new MineFragment());
            transaction.commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        // getFragments lists only fragments of this activity's manager, so child fragments nested
        // inside them get the callback only if their parent passes it on.
        for (final Fragment fragment : fragmentManager.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Intent intent = this.getIntent();
        if (intent != null) {
            intent.getStringExtra(Strings.resolve(""));
        }
        // This runs on every onCreate, including recreation after a configuration change; replace
        // keeps the container to one fragment.
        this.showContentFragment();
        AnalyticsEvents.logEvent$default(Strings.resolve(""), Strings.resolve(""), null, null, null, null, null, null, null, 508, null);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final FragmentManager fragmentManager = this.getSupportFragmentManager();
        for (final Fragment fragment : fragmentManager.getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds an explicit intent for this activity, stores the caller's string as an extra and
     * starts it from the given context.
     */
    public static void startActivity(final Context context, final String extra) {
        final Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra(Strings.resolve(""), extra);
        context.startActivity(intent);
    }
}
