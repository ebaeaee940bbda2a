/*
 * Shows an account-withdrawal screen whose confirm button opens a confirmation dialog, and
 * confirming sends an account delete request. On success it clears the stored account, logs an
 * event with the session token read before the request, posts a deregister event, shows a toast
 * and finishes. On failure it posts the deregister event with a different value, closes the dialog
 * and shows a toast. onDestroy releases whichever dialog was created last.
 */
package account;

import app.ui.list.BaseActivity;
import app.analytics.events.AnalyticsEvents;
import app.base.common.CancellationAccountDialogFragment;
import app.base.common.ColorRes;
import app.base.common.IdRes;
import app.base.common.LayoutRes;
import app.auth.session.SessionManager;
import app.ui.input.ToastUtils;
import app.event.result.ResultEvent;

import core.sdk.event.bus.AppEventBus;
import core.sdk.user.account.auth.request.AccountDeleteRequest;
import core.sdk.user.account.model.DeleteAccountResult;
import core.sdk.user.account.store.AccountStore;
import core.sdk.user.net.callback.RequestCallback;

import app.base.widget.dialog.BaseDialogFragment;

import com.gyf.immersionbar.ImmersionBar;

import android.os.Bundle;

public class WithdrawAccountActivity extends BaseActivity {
    /**
     * Replaced on each confirm-button tap; kept so the failure path can close it and onDestroy can
     * release it.
     */
    public CancellationAccountDialogFragment confirmDialog;

    @Override // app.ui.list.BaseActivity
    public int getLayoutResId() {
        return LayoutRes.activity_withdraw_account;
    }

    /**
     * Transparent status bar with dark icons and a white navigation bar; fitsSystemWindows keeps
     * the content clear of both bars.
     */
    @Override // app.ui.list.BaseActivity
    public void applyFullscreen() {
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.fitsSystemWindows(true);
        statusBarHelper.statusBarColor(ColorRes.transparent);
        statusBarHelper.statusBarDarkFont(true);
        statusBarHelper.navigationBarColor(ColorRes.white);
        statusBarHelper.init();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupTitleBar();
        bindConfirmButton();
    }

    public final void setupTitleBar() {
        ((TitleBarView) findViewById(IdRes.system_title_bar)).setTextStyle("bold");
    }

    public final void bindConfirmButton() {
        // Each tap builds a new dialog instance, and the isFinishing check skips showing it once
        // the activity is closing.
        findViewById(IdRes.tvConfirmWithdrawAccount).setOnClickListener(view -> {
            CancellationAccountDialogFragment dialog = CancellationAccountDialogFragment.Companion.newInstance();
            this.confirmDialog = dialog;
            dialog.setOnConfirmListener(view1 -> deleteAccount());
            if (!isFinishing()) {
                this.confirmDialog.showDialog(getSupportFragmentManager(), "CancellationAccountDialogFragment");
            }
        });
    }

    public final void deleteAccount() {
        AccountDeleteRequest request = new AccountDeleteRequest(this);
        // Read before the request is sent and captured by the callback, so onSuccess logs this
        // value whatever clearAccount changes.
        final String token = SessionManager.INSTANCE.getToken();
        request.send(new RequestCallback<DeleteAccountResult>() {
            @Override // core.sdk.user.net.callback.RequestCallback
            public void onStart() {
            }

            @Override // core.sdk.user.net.callback.RequestCallback
            public void onSuccess(DeleteAccountResult result) {
                AccountStore.clearAccount(WithdrawAccountActivity.this);
                AnalyticsEvents.logTaggedEvent("delete_account", null, token);
                // Both outcomes post Status.OK on the deregister channel; only the second field
                // tells success ("1") from failure ("0").
                AppEventBus.getInstance().post("deregister", new ResultEvent(ResultEvent.Status.OK, "1"));
                ToastUtils.showOnUiThread(WithdrawAccountActivity.this, "账号注销成功");
                // The dialog is not closed here; onDestroy releases it after finish.
                WithdrawAccountActivity.this.finish();
            }

            @Override // core.sdk.user.net.callback.RequestCallback
            public void onFailure(int i, String str) {
                AppEventBus.getInstance().post("deregister", new ResultEvent(ResultEvent.Status.OK, "0"));
                // The null check covers a failure that arrives after onDestroy has cleared the
                // field.
                if (WithdrawAccountActivity.this.confirmDialog != null) {
                    WithdrawAccountActivity.this.confirmDialog.closeDialog();
                }
                ToastUtils.showOnUiThread(WithdrawAccountActivity.this, "账号注销失败");
            }

            @Override // core.sdk.user.net.callback.RequestCallback
            public void onFinish() {
            }
        });
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Releases the dialog only if a tap created one, then clears the reference.
        BaseDialogFragment dialog = this.confirmDialog;
        if (dialog != null) {
            dialog.releaseDialog();
            this.confirmDialog = null;
        }
    }
}
