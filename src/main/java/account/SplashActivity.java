/*
 * Shows a SplashFragment full screen and, once that fragment's view model reports the splash is
 * finished, either just closes or opens MainActivity and closes. Which path runs depends on
 * startedByEnterForeground, taken from saved state when the activity is recreated and otherwise
 * from a boolean extra on the launching intent. onCreate settles that flag, registers a provider
 * so it survives recreation and installs the fragment; onStart then subscribes to the fragment's
 * view model, so the fragment must exist before onStart. Back presses are ignored while the splash
 * is shown.
 */
package account;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ui.splash.SplashFragment;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.app.common.SignUtil;
import com.app.common.viewmodel.SplashViewModel;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import app.ui.list.BaseActivity;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SplashActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);
    /**
     * One key serves both as the saved-state bundle entry and as the intent extra read by the
     * companion.
     */
    private static final String STARTED_BY_ENTER_FOREGROUND = "STARTED_BY_ENTER_FOREGROUND";
    /**
     * When true, finishing the splash simply reveals the screen underneath instead of launching
     * MainActivity.
     */
    public boolean startedByEnterForeground;
    public SplashFragment splashFragment;

    public SplashActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Packs the flag under its key so onCreate can read it back after the activity is recreated.
     */
    public static final Bundle saveState(final SplashActivity splashActivity) {
        return BundleKt.bundleOf(TuplesKt.to(STARTED_BY_ENTER_FOREGROUND, splashActivity.startedByEnterForeground));
    }

    /**
     * The emitted Boolean is not inspected; any emission ends the splash. finish follows
     * startActivity so the splash does not stay on the back stack.
     */
    public static final void onSplashFinished(final SplashActivity splashActivity,
                                              final Boolean bool) {
        if (splashActivity.startedByEnterForeground) {
            splashActivity.finish();
        } else {
            if (!SignUtil.Companion.isValid(splashActivity)) {
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            } else {
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            }
            splashActivity.finish();
        }
    }

    @Override
    public void applyFullscreen() {
        final ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.gamepage_title_mask);
        // With fitsSystemWindows off and both bars hidden, the splash layout draws across the
        // whole screen.
        immersionBar.fitsSystemWindows(false);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.navigationBarColor(R.color.gamepage_title_mask);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.animateExit = false;
        // consumeRestoredStateForKey gives null on a fresh launch and hands the bundle out only
        // once per key.
        final Bundle restoredState = this.getSavedStateRegistry().consumeRestoredStateForKey("cn.SplashActivity.key");
        Boolean value;
        if (restoredState == null) {
            value = null;
        } else {
            // If the bundle lacks the key, the false default applies rather than falling back to
            // the intent.
            value = restoredState.getBoolean(SplashActivity.STARTED_BY_ENTER_FOREGROUND, false);
        }
        // A restored state wins over the launching intent
        this.startedByEnterForeground = ((value != null) ? value : SplashActivity.companion.isStartedByEnterForeground(this.getIntent()));
        // The provider must be registered after the state is consumed, and registering the same
        // key twice throws; the lambda reads the field at save time, so the current value is
        // saved.
        this.getSavedStateRegistry().registerSavedStateProvider("cn.SplashActivity.key", () -> SplashActivity.saveState(this));
        // The field is null on each new instance, so a recreated activity builds a fresh fragment;
        // replace with the tag swaps out any fragment the manager restored into the container, and
        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved.
        if (this.splashFragment == null) {
            this.splashFragment = new SplashFragment();
        }
        final SplashFragment splashFragment = this.splashFragment;
        if (splashFragment != null) {
            final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_container_splash, splashFragment, "SplashFragment_");
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Only the fragment is put back here; startedByEnterForeground is not recomputed from the
        // new intent.
        if (this.splashFragment == null) {
            this.splashFragment = new SplashFragment();
        }
        final SplashFragment splashFragment = this.splashFragment;
        if (splashFragment != null) {
            final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_container_splash, splashFragment, "SplashFragment_");
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final SplashFragment splashFragment = this.splashFragment;
        if (splashFragment == null) {
            return;
        }
        if (splashFragment.isDetached()) {
            return;
        }
        // The view model is scoped to the fragment's ViewModelStore, not the activity's.
        final SplashViewModel splashViewModel = new ViewModelProvider(splashFragment).get(SplashViewModel.class);
        // onStart runs on every return to the foreground; the hasObservers check keeps one
        // observer, and using this activity as owner removes it when the activity is destroyed.
        if (!splashViewModel.getSplashFinished().hasObservers()) {
            splashViewModel.getSplashFinished().observe(this, finished -> SplashActivity.onSplashFinished(this, finished));
        }
    }

    /**
     * Left empty, so the back button does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
    }

    public static final class Companion {

        public Companion() {
        }

        public static final boolean access$isStartedByEnterForeground(final Companion companion, final Intent intent) {
            return companion.isStartedByEnterForeground(intent);
        }

        /**
         * Returns true only when the intent and its extras exist and hold the key as true; a null
         * intent, missing extras or a missing key all give false.
         */
        public final boolean isStartedByEnterForeground(final Intent intent) {
            boolean b = false;
            boolean b2 = b;
            if (intent != null) {
                final Bundle extras = intent.getExtras();
                if (extras != null) {
                    b2 = b;
                    if (extras.getBoolean("STARTED_BY_ENTER_FOREGROUND", false)) {
                        b2 = true;
                    }
                }
            }
            return b2;
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
