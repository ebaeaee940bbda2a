/*
 * Hosts a VIP goods screen that is configured from the launching intent. onCreate first reads the
 * extras into the fields, then uses the new-flow flag to pick one of two fragment types. It wires
 * that fragment with an error callback and a buy callback, and places it in the layout's
 * container. Both callbacks close the activity. The buy callback also reports RESULT_OK with a
 * boolean extra to the caller, while the error callback logs an analytics event first.
 */
package account;

import sdk.settings.store.AssetReader;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentTransaction;

import app.analytics.events.AnalyticsEvents;
import app.ui.gallery.BaseVipGoodsFragment;
import app.ui.gallery.HorizontalGalleryFragment;
import app.ui.gallery.ImageResultFragment;
import app.ui.list.BaseActivity;
import app.util.Strings;
import com.gyf.immersionbar.ImmersionBar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;

public final class FeedbackActivity extends BaseActivity {

    public boolean skipLogin;

    public String title;

    public String url;

    public BaseVipGoodsFragment navigator;

    public boolean showHeader;

    public String sourceId;

    public boolean useNewFlow;

    public FeedbackActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Static accessor so the error callback lambda in onCreate can read the flag through the
     * activity it captured.
     */
    public static final boolean isUseNewFlow(FeedbackActivity activity) {
        return activity.useNewFlow;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vip_goods;
    }

    @Override
    public void applyFullscreen() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        // Passing false lets the page content extend beneath the status bar instead of being
        // padded below it.
        statusBar.fitsSystemWindows(false);
        statusBar.init();
    }

    /**
     * When there is no intent, each string field becomes null and each boolean becomes false. The
     * same defaults apply to any extra the intent lacks.
     */
    public final void readIntentExtras() {
        url = getIntent() == null ? null : getIntent()
                .getStringExtra(Strings.resolve(""));
        title = getIntent() == null ? null : getIntent()
                .getStringExtra(Strings.resolve(""));
        showHeader = getIntent() != null && getIntent()
                .getBooleanExtra(Strings.resolve(""), false);
        useNewFlow = getIntent() != null && getIntent()
                .getBooleanExtra(Strings.resolve(""), false);
        skipLogin = getIntent() != null && getIntent()
                .getBooleanExtra(Strings.resolve(""), false);
        sourceId = getIntent() == null ? null : getIntent()
                .getStringExtra(Strings.resolve(""));
    }

    public final String getPageTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5001 closes this screen whatever resultCode or data came back.
        if (5001 == requestCode) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the fragment alone decides what back does; with no fragment,
        // back is ignored.
        if (navigator != null) {
            navigator.handleBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fragment is chosen, since useNewFlow selects the fragment type and
        // the other extras feed its setters.
        readIntentExtras();
        if (navigator == null) {
            if (useNewFlow) {
                navigator = new ImageResultFragment();
            } else {
                navigator = new HorizontalGalleryFragment();
            }

            if (navigator != null) {
                // The fields map to setters by the code, not by name: sourceId goes to setTitle,
                // and skipLogin goes to setTryVipEnabled.
                navigator.setTitle(sourceId);
            }
            if (navigator != null) {
                navigator.setLimited(useNewFlow);
            }
            if (navigator != null) {
                navigator.setTryVipEnabled(skipLogin);
            }
            if (navigator != null) {
                // The callback's argument is passed straight into the event as one of its values,
                // alongside the url, title and a value read from assets.
                navigator.setErrorCallback(it -> {
                    String flowName = Strings
                            .resolve(isUseNewFlow(this) ? "" : "");
                    String url = getUrl();
                    String pageTitle = getPageTitle();
                    String configValue = AssetReader.Companion
                            .readString(Strings.resolve(""),
                                    Strings.resolve(""));
                    // 30094 marks the arguments left at their default values
                    AnalyticsEvents
                            .trackEvent(Strings.resolve(""), null, null,
                                    null, url, flowName, it, null, null, configValue,
                                    null, pageTitle, null, null, null, 30094,
                                    null);
                    finish();
                    return Unit.INSTANCE;
                });
            }
            if (navigator != null) {
                navigator.setBuyCallback(() -> {
                    Intent data = new Intent();
                    data.putExtra(Strings.resolve(""), true);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    return Unit.INSTANCE;
                });
            }
        }

        // These setters run on every creation, so the url, title and showHeader values are always
        // applied from the current intent.
        if (navigator != null) {
            BaseVipGoodsFragment it = navigator;
            it.setTrackingId(getUrl());
            it.setSource(getPageTitle());
            it.setLoggedIn(showHeader);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes any fragment already in the container, so only the one configured
            // here is shown. It is tagged with this activity's simple class name.
            transaction.replace(R.id.vip_goods_container, it,
                    Reflection.getOrCreateKotlinClass(FeedbackActivity.class).getSimpleName());
            transaction.commit();
        }
    }
}
