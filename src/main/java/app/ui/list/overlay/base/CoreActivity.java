/*
 * Base activity that holds one presenter. The presenter is attached with this activity as its
 * ContextProvider and detached in onDestroy. The class also supplies empty hooks and bar flags for
 * subclasses to override.
 */
package app.ui.list.overlay.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ui.base.BasePresenter;

import ui.base.overlay.ContextProvider;

/**
 * Base of the app's activities: the hooks that its screens override or call.
 */
public abstract class CoreActivity extends AppCompatActivity implements ContextProvider {

    private BasePresenter presenter;

    /** Attaches the screen's presenter to this screen; it is detached when the screen is destroyed. */
    public void attachPresenter(BasePresenter presenter) {
        // Only one presenter is held; a later attach replaces the one that onDestroy will detach.
        this.presenter = presenter;
        presenter.attach(this);
    }

    public void bindPresenter(BasePresenter presenter) {
        attachPresenter(presenter);
    }

    @Override
    public Context getContext2() {
        // The activity is its own context.
        return this;
    }

    @Override
    protected void onDestroy() {
        if (this.presenter != null) {
            this.presenter.detach();
        }
        super.onDestroy();
    }

    public void initViews() {
    }

    /**
     * These do nothing here. CoreFragment.showLoading and hideLoading call them, so a screen must
     * override both to show anything.
     */
    public void showLoading() {
    }

    public void hideLoading() {
    }

    /**
     * Both bar flags default to true; override them to return false.
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isNavigationBarEnabled() {
        return true;
    }
}
