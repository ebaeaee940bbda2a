/*
 * Hosts a login screen where the user must tick a privacy checkbox before a third-party login can
 * start. onCreate binds the back, checkbox and login buttons and reads the caller's form_source
 * and form_flag extras, which every analytics call then reuses. A login click checks the agreement
 * flag first, offering a dialog that can set it. It then checks that the app package is installed,
 * and only then lazily creates the shared login helper. The helper's listener shows a loading
 * dialog, records the result and closes the screen on success. onDestroy releases the helper and
 * the loading dialog, and finish and both launch helpers use the same fade transition.
 */
package account;

import app.analytics.events.AnalyticsEvents;
import app.auth.session.AnimRes;
import app.base.common.DrawableRes;
import app.base.common.IdRes;
import app.base.common.LayoutRes;
import app.auth.session.MessageHelper;
import app.base.common.StringRes;
import app.auth.session.StyleHolder;
import app.base.dialog.loading.LoadingDialog;
import app.device.DialogUtils;
import app.ui.input.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import core.sdk.user.account.auth.ActivityResultHandler;
import core.sdk.user.account.auth.LoginListener;
import core.sdk.user.account.model.UserAccount;
import core.sdk.user.account.store.AccountStore;
import core.sdk.user.wechat.WechatLoginHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.appcompat.app.AppCompatActivity;

import widget.common.dialog.tip.TipDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ThirdLoginActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first login click that passes every check and reused on later clicks;
     * released in onDestroy.
     */
    public WechatLoginHelper loginHelper;
    /**
     * Lazily created by showLoading and set back to null by dismissLoading, so the next show after
     * a dismiss builds a new dialog.
     */
    public LoadingDialog loadingDialog;
    /**
     * Both fields start as empty strings, but onCreate overwrites them with the intent extras,
     * which are null when the launcher omitted them.
     */
    public String formSource = "";
    public String formFlag = "";
    /**
     * False on each new instance. Only the checkbox toggle and the privacy dialog's confirm change
     * it, and the login click stops early while it is false.
     */
    public boolean privacyAgreed;
    // Views already looked up by id
    public Map<Integer, View> viewCache = new LinkedHashMap();
    // Set by whoever waits for this screen's activity results; nothing sets it in this build.
    public static ActivityResultHandler activityResultHandler;

    /**
     * Launch helpers that pack the two extras under the same keys onCreate reads back.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; the constructor just delegates to the no-arg one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Accepts any Context, but the fade transition can only be applied when that context is an
         * Activity; any other context gets the default animation.
         */
        public final void startActivity(Context context, String formSource, String formFlag) {
            Intent intent = new Intent(context, ThirdLoginActivity.class);
            intent.putExtra("form_source", formSource);
            intent.putExtra("form_flag", formFlag);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
            }
        }

        /**
         * Puts the same extras as startActivity, and the caller's requestCode comes back through
         * the caller's onActivityResult when this screen finishes.
         */
        public final void startActivityForResult(Activity activity, String formSource, String formFlag, int requestCode) {
            Intent intent = new Intent(activity, ThirdLoginActivity.class);
            intent.putExtra("form_source", formSource);
            intent.putExtra("form_flag", formFlag);
            activity.startActivityForResult(intent, requestCode);
            activity.overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_third_login);
        // Light status-bar icons (dark font turned off) are configured first, and init then
        // applies them.
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.statusBarDarkFont(false);
        statusBarHelper.init();
        bindTopClicks();
        // The styler is optional; without one the agreement text keeps the styling from its
        // layout.
        if (StyleHolder.getStyler() != null) {
            StyleHolder.getStyler().applyTextStyle(this, (TextView) findCachedView(IdRes.agree_tv));
        }
        bindWechatLoginClick();
        // The extras are read after the click bindings, but the listeners only read these fields
        // when clicked, after onCreate has returned.
        this.formSource = getIntent().getStringExtra("form_source");
        String stringExtra = getIntent().getStringExtra("form_flag");
        this.formFlag = stringExtra;
        // One page event is sent per creation, tagged with the source and flag just read.
        AnalyticsEvents.trackPage("Login", this.formSource, null, null, null, null, null, null, stringExtra, null, null, 1788, null);
        ((TextView) findCachedView(IdRes.phone_login)).setVisibility(View.GONE);
        // The phone-login view was just hidden, so this listener fires only if something makes
        // that view visible again.
        bindPhoneLoginClick();
    }

    public final void bindTopClicks() {
        ((ImageView) findCachedView(IdRes.iv_select_status)).setOnClickListener(view -> onCheckboxClicked(this, view));
        ((ImageView) findCachedView(IdRes.iv_back)).setOnClickListener(view -> onBackClicked(this, view));
    }

    /**
     * XOR-assign flips privacyAgreed and the branch tests the new value: false becomes true and
     * shows the green checked icon, and true becomes false and shows the unchecked one.
     */
    public static final void onCheckboxClicked(ThirdLoginActivity thirdLoginActivity, View view) {
        // Toggle the privacy agreement and show the matching checkbox icon
        if (thirdLoginActivity.privacyAgreed ^= true) {
            ((ImageView) thirdLoginActivity.findCachedView(IdRes.iv_select_status)).setImageResource(DrawableRes.common_icon_checkbox_s_green);
        } else {
            ((ImageView) thirdLoginActivity.findCachedView(IdRes.iv_select_status)).setImageResource(DrawableRes.common_icon_checkbox_n);
        }
    }

    /**
     * Leaves through the overridden finish, so the fade transition applies.
     */
    public static final void onBackClicked(ThirdLoginActivity thirdLoginActivity, View view) {
        thirdLoginActivity.finish();
    }

    public final void bindWechatLoginClick() {
        ((TextView) findCachedView(IdRes.wechat_login)).setOnClickListener(view -> onWechatLoginClicked(this, view));
    }

    /**
     * The gates run in order: agreement, then app installed, then the click event, then the helper
     * call. Each failed gate returns early, so a blocked attempt records no click event and
     * creates no helper.
     */
    public static final void onWechatLoginClicked(final ThirdLoginActivity thirdLoginActivity, View view) {
        if (!thirdLoginActivity.privacyAgreed) {
            // Confirming this dialog does not resume the login, so the user must tap the login
            // button again afterwards.
            final TipDialog tipDialog = new TipDialog(thirdLoginActivity);
            tipDialog.setTitleText(thirdLoginActivity.getString(StringRes.tip));
            tipDialog.setMessageText(thirdLoginActivity.getString(StringRes.tip_privacy_read));
            tipDialog.setCancelText(thirdLoginActivity.getString(StringRes.cancel));
            tipDialog.setConfirmText(thirdLoginActivity.getString(StringRes.agree_and_continue));
            tipDialog.setOnCancel(new Function0<Unit>() {
                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    tipDialog.dismiss();
                    return Unit.INSTANCE;
                }
            });
            tipDialog.setOnConfirm(new Function0<Unit>() {
                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    ((ImageView) thirdLoginActivity.findCachedView(IdRes.iv_select_status)).setImageResource(DrawableRes.common_icon_checkbox_s_green);
                    thirdLoginActivity.privacyAgreed = true;
                    tipDialog.dismiss();
                    return Unit.INSTANCE;
                }
            });
            tipDialog.show();
            return;
        }
        // A missing app shows a toast and stops before any analytics or helper work.
        if (!thirdLoginActivity.isPackageInstalled("com.tencent.mm")) {
            ToastUtils.showOnUiThreadRes(thirdLoginActivity, StringRes.not_install_app);
            return;
        }
        AnalyticsEvents.trackClick("LoginClick", thirdLoginActivity.formSource, null, null, null, null, null, null, null, thirdLoginActivity.formFlag, null, null, null, null, null, null, null, 130556, null);
        // One helper is kept across clicks, so onDestroy has a single instance to release.
        if (thirdLoginActivity.loginHelper == null) {
            thirdLoginActivity.loginHelper = new WechatLoginHelper(thirdLoginActivity);
        }
        WechatLoginHelper helper = thirdLoginActivity.loginHelper;
        helper.login(new LoginListener() {
            @Override // core.sdk.user.account.auth.LoginListener
            public void onPrePrepare(int type) {
                // Shows the loading dialog with an empty message; showLoading reuses the cached
                // dialog if one already exists.
                thirdLoginActivity.showLoading(thirdLoginActivity, "");
            }

            @Override // core.sdk.user.account.auth.LoginListener
            public void onPrepareFinish() {
            }

            @Override // core.sdk.user.account.auth.LoginListener
            public void onPreLogin(int type) {
            }

            @Override // core.sdk.user.account.auth.LoginListener
            public void onLoginSuccess(UserAccount account) {
                // Reads the account that is now stored. The color style is applied only when that
                // account has a non-empty user id and a styler exists.
                UserAccount savedAccount = AccountStore.getAccount(thirdLoginActivity);
                if (savedAccount != null && !TextUtils.isEmpty(savedAccount.userId) && StyleHolder.getStyler() != null) {
                    StyleHolder.getStyler().applyColorRes(2);
                }
                // Success is recorded with a fixed result value and the same source and flag as
                // the click event.
                AnalyticsEvents.trackResult("LoginResult", thirdLoginActivity.formSource, null, null, null, null, null, null, "Succeed", null, null, null, null, null, null, thirdLoginActivity.formFlag, null, 98044, null);
                // The loading dialog is dismissed first, then the overridden finish closes the
                // screen with the fade.
                thirdLoginActivity.dismissLoading();
                thirdLoginActivity.finish();
            }

            @Override // core.sdk.user.account.auth.LoginListener
            public void onLoginFailed(int code, String message) {
                // Unlike success, failure keeps the screen open so the user can tap again; the
                // code and message go into the result event.
                thirdLoginActivity.dismissLoading();
                MessageHelper.showToast(thirdLoginActivity, thirdLoginActivity.getString(StringRes.wx_login_fail), 0);
                AnalyticsEvents.trackResult("LoginResult", thirdLoginActivity.formSource, null, null, null, message, null, null, String.valueOf(code), null, null, null, null, null, null, thirdLoginActivity.formFlag, null, 98012, null);
            }
        });
    }

    public final void bindPhoneLoginClick() {
        ((TextView) findCachedView(IdRes.phone_login)).setOnClickListener(view -> onPhoneLoginClicked(this, view));
    }

    public static final void onPhoneLoginClicked(ThirdLoginActivity thirdLoginActivity, View view) {
        // Starts a new instance of this same activity that carries only form_source, so that
        // instance reads a null form_flag. The current instance then finishes.
        Intent intent = new Intent(thirdLoginActivity, (Class<?>) ThirdLoginActivity.class);
        intent.putExtra("form_source", thirdLoginActivity.formSource);
        thirdLoginActivity.startActivity(intent);
        thirdLoginActivity.finish();
    }

    /**
     * Returns true only for a non-empty name that the package manager resolves. An unknown package
     * throws NameNotFoundException, which is printed and turns into false.
     */
    public final boolean isPackageInstalled(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                return getPackageManager().getPackageInfo(packageName, 0) != null;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override // android.app.Activity
    public void finish() {
        // Every finish, including those from the login callbacks and the back button, ends with
        // the fade transition.
        super.finish();
        overridePendingTransition(AnimRes.fade_in, AnimRes.fade_out);
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed to the handler held by this class first. It may be null, and super
        // still runs either way.
        ActivityResultHandler resultHandler = activityResultHandler;
        if (resultHandler != null) {
            resultHandler.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // The helper exists only if a login click got past every check.
        WechatLoginHelper helper = this.loginHelper;
        if (helper != null) {
            helper.release();
        }
        // The loading dialog may still be showing if the activity is destroyed in the middle of a
        // login.
        dismissLoading();
    }

    /**
     * Updates the message on each call; the activity parameter is only used when a new dialog has
     * to be created.
     */
    public final void showLoading(Activity activity, String message) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(activity);
        }
        LoadingDialog loading = this.loadingDialog;
        loading.setMessage(message);
        DialogUtils.showSafely(this.loadingDialog);
    }

    public final void dismissLoading() {
        DialogUtils.dismissSafely(this.loadingDialog);
        this.loadingDialog = null;
    }

    /**
     * Static shortcuts that forward to Companion, so callers don't have to reference it.
     */
    public static final void startActivity(Context context, String formSource, String formFlag) {
        Companion.startActivity(context, formSource, formFlag);
    }

    public static final void startActivityForResult(Activity activity, String formSource, String formFlag, int requestCode) {
        Companion.startActivityForResult(activity, formSource, formFlag, requestCode);
    }

    /**
     * Looks each id up once and caches the view. An id that findViewById cannot resolve returns
     * null and is not cached, so later calls search for it again.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
