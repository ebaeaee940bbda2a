/*
 * Account settings screen built as a fragment. It binds a set of setting rows from its inflated
 * layout, wires each row to a static click handler, and shows the session state in a status text.
 * Most handlers pass a RateLimiter check, then start an activity, open a link or show a dialog,
 * and log an analytics event. Tapping the status text either starts third-party login or, when a
 * session exists, shows a confirm dialog whose confirm action checks the network and calls
 * SessionManager.login with a listener that refreshes the UI. Arguments from Companion.newInstance
 * carry a close-icon flag and a title; bindViews must run before updateLoginUi, because that
 * method uses fields that bindViews assigns.
 */
package app.ui.account;

import lib.common.base.net.NetworkUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.util.CacheUtils;

import app.analytics.events.AnalyticsEvents;
import app.auth.session.SessionManager;
import app.auth.session.StatusListener;
import app.ui.list.BaseFragment;
import app.ui.input.RateLimiter;
import app.ui.input.ToastUtils;
import app.core.helper.FeatureFlags;
import app.init.SplashNavigator;
import app.textlink.LinkTextHelper;
import app.util.Strings;
import app.dialog.CopyDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.LinkedHashMap;
import java.util.Map;

import account.AboutActivity;
import account.SettingItemView;
import account.ThirdLoginActivity;
import account.WithdrawAccountActivity;

/**
 * 账号页。
 */
public final class AccountFragment
    extends BaseFragment {

    /**
     * Single shared factory holder; use Companion.newInstance rather than the constructor so the
     * arguments bundle is attached before the fragment is shown.
     */
    public static final AccountFragment.Companion Companion = new AccountFragment.Companion();

    public String title;
    public TextView statusText;
    public SettingItemView loginButton;
    public SettingItemView shareButton;
    public SettingItemView privacyButton;
    public SettingItemView aboutButton;
    public SettingItemView versionButton;
    public SettingItemView feedbackButton;
    public SettingItemView logoutButton;
    public SettingItemView toggleButton;
    public Presenter presenter;

    /**
     * View 缓存映射。
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * 清空 View 缓存映射。
     */
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Clears the view cache when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Creates a fresh presenter dialog on every call, registers a no-op cancel action and a
     * confirm action that leads to onConfirmClick, then shows it. If create() returns null,
     * nothing is registered or shown.
     */
    public final void initPresenter() {
        Presenter presenter = Presenter.Companion.create();
        this.presenter = presenter;
        if (presenter != null) {
            // The cancel action is the static onEmptyClick, so cancelling only closes the dialog
            // without touching the session.
            presenter.setOnCancelListener(AccountFragment::onEmptyClick);
        }

        Presenter current = this.presenter;
        if (current != null) {
            current.setOnConfirmListener((v) -> {
                onConfirmClick(this, v);
            });
        }

        FragmentActivity activity = this.getActivity();
        // The dialog is shown only while the activity exists and is not finishing, so it is never
        // attached to an activity that is being torn down.
        if (activity != null && !activity.isFinishing()) {
            DialogFragment dialog = this.presenter;
            if (dialog != null) {
                dialog.show(activity.getSupportFragmentManager(), Strings.decode(""));
            }
        }

    }

    /**
     * 取消时无操作。
     */
    public static final void onEmptyClick(final View v) {
    }

    /**
     * The layout is inflated before bindViews because every findView lookup in bindViews depends
     * on the inflated view.
     */
    @Override
    public void onPrepareView(Bundle savedInstanceState) {
        super.onPrepareView(savedInstanceState);
        this.inflateView(2131493023);
        Bundle arguments = this.getArguments();
        // Stays null when the fragment was created without arguments; the screen-view event then
        // gets a null title.
        this.title = arguments == null ? null : arguments.getString(Strings.decode(""));
        this.bindViews();
        AnalyticsEvents.logScreenView$default(Strings.decode(""), this.title,
            null, null, null, null, null, null, null, 508, null);
    }

    /**
     * Refreshes the status text and row visibility each time the screen returns to the foreground,
     * so a login finished in another activity shows up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.updateLoginUi();
    }

    /**
     * Reads the title and close-icon flag from the arguments, looks up every row by its resource
     * id into the public fields, attaches the click handlers, and ends by syncing the login UI.
     */
    public final void bindViews() {
        Bundle arguments = this.getArguments();
        String title = arguments == null ? null : arguments.getString(Strings.decode(""));
        if (title != null) {
            // Unlike the toolbar lookup below, this result is used without a null check, so the
            // layout must contain this view whenever a title is passed.
            TextView titleView = (TextView) this.findView(2131297245);
            titleView.setText(title);
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), 2131100103));
        }

        arguments = this.getArguments();
        // Bundle.getBoolean returns false for a missing key and is boxed here, so closeIcon is
        // null only when there are no arguments at all.
        Boolean closeIcon = arguments == null ? null : arguments.getBoolean(Strings.decode(""));
        if (closeIcon != null && closeIcon) {
            Toolbar toolbar = (Toolbar) this.findView(2131297240);
            if (toolbar != null) {
                // The navigation icon and back handler are installed only when the close flag is
                // true; otherwise the toolbar keeps its default navigation.
                toolbar.setNavigationIcon(2131231039);
                toolbar.setNavigationOnClickListener((v) -> {
                    onBackClick(this, v);
                });
            }
        }

        // If findView returns null for any of these ids, the cast still succeeds but the listener
        // calls further down throw NullPointerException.
        View view = this.findView(2131296934);
        this.setLoginButton((SettingItemView) view);
        view = this.findView(2131297317);
        this.setStatusText((TextView) view);
        view = this.findView(2131296938);
        this.setFeedbackButton((SettingItemView) view);
        view = this.findView(2131296933);
        this.setLogoutButton((SettingItemView) view);
        view = this.findView(2131296939);
        this.setShareButton((SettingItemView) view);
        view = this.findView(2131296936);
        this.setPrivacyButton((SettingItemView) view);
        view = this.findView(2131296935);
        this.setAboutButton((SettingItemView) view);
        view = this.findView(2131296937);
        this.setVersionButton((SettingItemView) view);
        view = this.findView(2131296940);
        this.setToggleButton((SettingItemView) view);
        // The right-hand description is two decoded strings joined together.
        this.getFeedbackButton().setRightDesc(Strings.decode("") + Strings.decode(""));
        this.getFeedbackButton().setOnClickListener((v) -> {
            onClearCacheClick(this, v);
        });
        Context context = this.getContext();
        if (context != null) {
            // The feedback row is VISIBLE (0) only when the feature flag is on and GONE (8)
            // otherwise; with no context its visibility is left as the layout set it.
            if (FeatureFlags.INSTANCE.isEnabled(context)) {
                this.getFeedbackButton().setVisibility(0);
            } else {
                this.getFeedbackButton().setVisibility(8);
            }
        }

        // Each row gets a different handler; the pairing follows the handler bodies, for example
        // this row opens AboutActivity and the login row shows the copy dialog.
        this.getLogoutButton().setOnClickListener((v) -> {
            onOpenAboutClick(this, v);
        });
        this.getShareButton().setOnClickListener((v) -> {
            onShareClick(this, v);
        });
        this.getPrivacyButton().setOnClickListener((v) -> {
            onOpenPrivacyClick(this, v);
        });
        this.getAboutButton().setOnClickListener((v) -> {
            onOpenTermsClick(this, v);
        });
        this.getVersionButton().setOnClickListener((v) -> {
            onOpenHelpClick(this, v);
        });
        this.getLoginButton().setOnClickListener((v) -> {
            onCheckUpdateClick(this, v);
        });
        this.getStatusText().setOnClickListener((v) -> {
            onToggleLoginClick(this, v);
        });
        this.getToggleButton().setOnClickListener((v) -> {
            onOpenAccountClick(this, v);
        });
        // The status text is shown (0) only when the splash animation was skipped and is hidden
        // (8) in every other case.
        this.getStatusText().setVisibility(!SplashNavigator.INSTANCE.isAnimationSkipped() ? 8 : 0);
        this.updateLoginUi();
    }

    /**
     * Requires bindViews to have assigned statusText and toggleButton. A valid session shows one
     * string resource and reveals the toggle row; otherwise the other string is shown and the row
     * is set to GONE.
     */
    public final void updateLoginUi() {
        if (SessionManager.INSTANCE.isSessionValid()) {
            this.getStatusText().setText(2131820998);
            this.getToggleButton().setVisibility(0);
        } else {
            this.getStatusText().setText(2131820997);
            this.getToggleButton().setVisibility(8);
        }

    }

    /**
     * Does nothing without a context. The listener calls back into this fragment through the
     * static accessors below: onMessage refreshes the login UI, and onFinish dismisses the
     * presenter dialog.
     */
    public final void performLogout() {
        Context context = this.getContext();
        if (context != null) {
            SessionManager.INSTANCE.login(context, new StatusListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onMessage(String msg) {
                    AccountFragment.refreshLoginState(AccountFragment.this);
                    AccountFragment.this.setBusy(false);
                }

                @Override
                public void onFinish() {
                    DialogFragment dialog = AccountFragment.getPresenter(AccountFragment.this);
                    if (dialog != null) {
                        // dismissAllowingStateLoss avoids the IllegalStateException that a plain
                        // dismiss can throw after the fragment's state has been saved.
                        dialog.dismissAllowingStateLoss();
                    }

                    AccountFragment.this.setBusy(false);
                }
            });
        }

    }

    public final void setBusy(boolean isBusy) {
    }

    /**
     * Closes the whole hosting activity, not just this fragment; it is wired only when the
     * close-icon flag is set.
     */
    public static final void onBackClick(AccountFragment fragment, View v) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    public static final void onOpenAccountClick(AccountFragment fragment, View v) {
        // When RateLimiter.allow() returns false the tap is ignored entirely, including its
        // analytics event; every click handler below except onConfirmClick follows the same
        // pattern.
        if (RateLimiter.allow()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Intent activityIntent = new Intent(activity, WithdrawAccountActivity.class);
                activity.startActivity(activityIntent);
                // The event is logged only after the activity was started, so a tap with no
                // activity attached is not counted.
                AnalyticsEvents.logAnalyticsEvent$default(Strings.decode(""), Strings.decode(""), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    public static final void onOpenPrivacyClick(AccountFragment fragment, View v) {
        if (RateLimiter.allow()) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // Opens a decoded address through LinkTextHelper; the privacy, terms, help and
                // share handlers all share this shape and differ only in the address and the
                // event.
                LinkTextHelper.openLink(activity, null, Strings.decode(""));
                AnalyticsEvents.logAnalyticsEvent$default(Strings.decode(""), Strings.decode(""), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    public static final void onOpenAboutClick(AccountFragment fragment, View v) {
        if (RateLimiter.allow()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, AboutActivity.class);
                activity.startActivity(intent);
                AnalyticsEvents.logAnalyticsEvent$default(Strings.decode(""), Strings.decode(""), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    public static final void onCheckUpdateClick(AccountFragment fragment, View v) {
        if (RateLimiter.allow()) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // A new copy dialog is created on every allowed tap and shown on the activity's
                // fragment manager rather than this fragment's child manager.
                CopyDialogFragment dialog = CopyDialogFragment.Companion.create();
                dialog.show(fragmentManager, Strings.decode(""));
                AnalyticsEvents.logAnalyticsEvent$default(Strings.decode(""), Strings.decode(""), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    /**
     * Branches on the current session: with a valid session it shows the confirm dialog from
     * initPresenter; without one it starts ThirdLoginActivity. Each branch logs its own event.
     */
    public static final void onToggleLoginClick(AccountFragment fragment, View v) {
        if (RateLimiter.allow()) {
            if (SessionManager.INSTANCE.isSessionValid()) {
                fragment.initPresenter();
                AnalyticsEvents.logAnalyticsEvent$default(Strings.decode(""), Strings.decode(""), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 131068, null);
            } else {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ThirdLoginActivity.Companion.startActivity(activity, Strings.decode(""), null);
                    AnalyticsEvents.logAnalyticsEvent$default(Strings.decode(""), Strings.decode(""), null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, 131068, null);
                }
            }
        }
    }

    public static final void onOpenHelpClick(AccountFragment fragment, View v) {
        if (RateLimiter.allow()) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                LinkTextHelper.openLink(activity, null, Strings.decode(""));
                AnalyticsEvents.logAnalyticsEvent$default(Strings.decode(""), Strings.decode(""), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    public static final void onOpenTermsClick(AccountFragment fragment, View v) {
        if (RateLimiter.allow()) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                LinkTextHelper.openLink(activity, null, Strings.decode(""));
                AnalyticsEvents.logAnalyticsEvent$default(Strings.decode(""), Strings.decode(""), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    public static final void onShareClick(AccountFragment fragment, View v) {
        if (RateLimiter.allow()) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                LinkTextHelper.openLink(activity, null, Strings.decode(""));
                AnalyticsEvents.logAnalyticsEvent$default(Strings.decode(""), Strings.decode(""), null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    /**
     * Unlike the other handlers, the analytics event is logged even when no context is available
     * and the cache was not cleared.
     */
    public static final void onClearCacheClick(AccountFragment fragment, View v) {
        if (RateLimiter.allow()) {
            Context context = fragment.getContext();
            if (context != null) {
                CacheUtils.clearCache(context);
            }

            AnalyticsEvents.logAnalyticsEvent$default(Strings.decode(""), Strings.decode(""), null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 131068, null);
        }
    }

    /**
     * Runs from the presenter's confirm action without a RateLimiter check. With no network it
     * shows a toast built from a string resource; otherwise it continues to performLogout.
     */
    public static final void onConfirmClick(AccountFragment fragment, View v) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            if (!NetworkUtils.isAvailable(activity)) {
                ToastUtils.showOnUiThread(activity,
                    activity.getString(2131820733));
            } else {
                fragment.performLogout();
            }
        }

    }

    public final SettingItemView getLoginButton() {
        return this.loginButton;
    }

    public final void setLoginButton(SettingItemView loginButton) {
        this.loginButton = loginButton;
    }

    public final SettingItemView getShareButton() {
        return this.shareButton;
    }

    public final void setShareButton(SettingItemView shareButton) {
        this.shareButton = shareButton;
    }

    public final SettingItemView getPrivacyButton() {
        return this.privacyButton;
    }

    public final void setPrivacyButton(SettingItemView privacyButton) {
        this.privacyButton = privacyButton;
    }

    public final SettingItemView getAboutButton() {
        return this.aboutButton;
    }

    public final void setAboutButton(SettingItemView aboutButton) {
        this.aboutButton = aboutButton;
    }

    public final SettingItemView getVersionButton() {
        return this.versionButton;
    }

    public final void setVersionButton(SettingItemView versionButton) {
        this.versionButton = versionButton;
    }

    public final SettingItemView getFeedbackButton() {
        return this.feedbackButton;
    }

    public final void setFeedbackButton(SettingItemView feedbackButton) {
        this.feedbackButton = feedbackButton;
    }

    public final SettingItemView getLogoutButton() {
        return this.logoutButton;
    }

    public final void setLogoutButton(SettingItemView logoutButton) {
        this.logoutButton = logoutButton;
    }

    public final SettingItemView getToggleButton() {
        return this.toggleButton;
    }

    public final void setToggleButton(SettingItemView toggleButton) {
        this.toggleButton = toggleButton;
    }

    public final TextView getStatusText() {
        return this.statusText;
    }

    public final void setStatusText(TextView statusText) {
        this.statusText = statusText;
    }

    /**
     * Static bridge that lets the anonymous StatusListener in performLogout refresh this
     * fragment's UI.
     */
    public static final void refreshLoginState(AccountFragment fragment) {
        fragment.updateLoginUi();
    }

    /**
     * Returns the dialog created by the latest initPresenter call, or null when none was created
     * or create() returned null.
     */
    public static final Presenter getPresenter(AccountFragment fragment) {
        return fragment.presenter;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Packs the close-icon flag, title and url under decoded keys; onPrepareView and bindViews
         * read the title and flag back from these same arguments.
         */
        public final AccountFragment newInstance(boolean closeIcon, String title, String url) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(Strings.decode(""), closeIcon);
            bundle.putString(Strings.decode(""), title);
            bundle.putString(Strings.decode(""), url);
            AccountFragment accountFragment = new AccountFragment();
            accountFragment.setArguments(bundle);
            return accountFragment;
        }
    }
}
