/*
 * Base activity that finds a toolbar and a title view in onCreate and wires them to hooks that
 * subclasses override: getNavigationIcon, getMenuResId, onMenuItemSelected,
 * isStatusBarPaddingEnabled and goBack. A navigation tap goes through handleNavigationClick to
 * goBack, which defaults to onBackPressed. A menu tap goes through handleMenuClick to
 * onMenuItemSelected, whose false default leaves the event unhandled. applyFullscreen sets the
 * status and navigation bars through ImmersionBar.
 */
package app.ui.base;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.list.BaseActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

public abstract class BaseToolbarActivity extends BaseActivity {
    public Toolbar toolbar;
    public TextView titleView;
    
    public static final void handleNavigationClick(BaseToolbarActivity activity, View v) {
        activity.goBack();
    }
    
    public static final boolean handleMenuClick(BaseToolbarActivity activity, MenuItem it) {
        return activity.onMenuItemSelected(it);
    }
    
    /**
     * Skips a null view, as when the layout has no toolbar, before handing the view to
     * setStatusBarHeight.
     */
    public final void applyStatusBarPadding(View view) {
        if (view != null) {
            setStatusBarHeight(view);
        }
    }
    
    @Override
    public void applyFullscreen() {
        ImmersionBar helper = ImmersionBar.with(this);
        helper.fitsSystemWindows(true);
        helper.statusBarColor(2131100075);
        helper.statusBarDarkFont(false);
        helper.navigationBarColor(2131099717);
        // ImmersionBar applies the settings only when init is called, so init has to stay last.
        helper.init();
    }
    
    public void goBack() {
        onBackPressed();
    }
    
    public int getNavigationIcon() {
        return 2131231039;
    }
    
    public final Toolbar getToolbar() {
        return toolbar;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(2131297240);
        // Padding is opt-in, because the default isStatusBarPaddingEnabled returns false.
        if (isStatusBarPaddingEnabled()) {
            applyStatusBarPadding(toolbar);
        }
        titleView = (TextView) findViewById(2131297245);
        Toolbar bar = toolbar;
        if (bar != null) {
            bar.setNavigationIcon(getNavigationIcon());
            bar.setNavigationOnClickListener(v -> handleNavigationClick(this, v));
            // A non-positive id, including the default 0, inflates no menu, but the click listener
            // is set either way.
            if (getMenuResId() > 0) {
                bar.inflateMenu(getMenuResId());
            }
            bar.setOnMenuItemClickListener(it -> handleMenuClick(this, it));
        }
        TextView title = titleView;
        // The text comes from the activity title and the colour from a color resource;
        // setTitleColor can change the colour later.
        if (title != null) {
            title.setText(getTitle());
            title.setTextColor(ContextCompat.getColor(title.getContext(), 2131100103));
        }
        TextView titleAgain = (TextView) findViewById(2131297245);
        if (titleAgain != null) {
            titleAgain.setText(getTitle());
        }
    }
    
    @Override
    public void setTitleColor(int color) {
        TextView view = titleView;
        if (view != null) {
            view.setTextColor(color);
        }
    }
    
    public boolean isStatusBarPaddingEnabled() {
        return false;
    }
    
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }
    
    public int getMenuResId() {
        return 0;
    }
    
    public BaseToolbarActivity() {
        super();
    }
}
