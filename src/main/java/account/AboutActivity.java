/*
 * Shows an about screen with three tappable text links and a close button. onCreate binds the
 * views, attaches the click handlers, sets the title and underlines the links. The privacy and
 * feedback handlers open a link through LinkTextHelper once RateLimiter allows it, and
 * applyFullscreen styles the system bars.
 */
package account;

import com.gyf.immersionbar.ImmersionBar;

import app.util.Strings;
import app.ui.input.RateLimiter;
import app.textlink.LinkTextHelper;
import app.ui.list.BaseActivity;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutActivity extends BaseActivity {

    public TextView titleView;
    public TextView privacyView;
    public TextView feedbackView;
    public TextView termsView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setClickListeners and the underline steps, because both dereference the
        // fields assigned here.
        bindViews();

        setClickListeners();

        titleView.setText(Strings.resolve(""));

        // 美化文本样式（设置文本下划线）
        privacyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Paint.setFlags replaces each paint's whole flag set instead of adding to it, so these
        // views keep only the underline flag.
        feedbackView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        termsView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    public final void bindViews() {
        titleView = findViewById(R.id.settings_title);
        privacyView = findViewById(R.id.privacy_text);
        feedbackView = findViewById(R.id.feedback_text);
        termsView = findViewById(R.id.terms_text);
        ImageView closeButton = findViewById(R.id.close_btn);
        // The close button is not kept in a field; its only job is to finish the activity.
        closeButton.setOnClickListener(v -> finish());
    }

    public final void setClickListeners() {
        privacyView.setOnClickListener(v -> onPrivacyClick());
        termsView.setOnClickListener(v -> onTermsClick());
        feedbackView.setOnClickListener(v -> onFeedbackClick());
    }

    public void onPrivacyClick() {
        // When RateLimiter refuses, the tap is dropped with no feedback.
        if (!RateLimiter.allow()) {
            return;
        }
        LinkTextHelper.openLink(this, null, Strings.resolve(""));
    }

    public void onTermsClick() {
        if (!RateLimiter.allow()) {
            return;
        }
    }

    /**
     * Delegates to openFeedback, which runs the same RateLimiter check as the privacy link.
     */
    public void onFeedbackClick() {
        openFeedback();
    }

    public void openFeedback() {
        if (!RateLimiter.allow()) {
            return;
        }

        LinkTextHelper.openLink(this, null, Strings.resolve(""));
    }


    @Override
    public void applyFullscreen() {
        // The builder only collects settings and init applies them; with dark font off, the status
        // bar gets light icons.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        bar.statusBarColor(R.color.status_bar_color);
        bar.statusBarDarkFont(false);
        bar.navigationBarColor(R.color.toolbar_title_color);
        bar.init();
    }
}
