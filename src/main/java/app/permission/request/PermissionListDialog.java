/*
 * Lists permission rows painted granted or denied, and lets the user request one row's permissions
 * by tapping it or all of them with the done button. Once every required row is granted, it calls
 * the dismiss listener. setup supplies the activity, items and report source before the dialog
 * attaches. onAttach subscribes to the event bus and opens a one-day window stored as a preference
 * expiry time. onViewCreated builds the rows and hides them behind a hint, then reveals them with
 * a staggered fade: at once if the window is active, or after a denied bulk request. Grant results
 * and bus events rebind every row.
 */
package app.permission.request;

import androidx.fragment.app.FragmentManager;

import com.ai.app.R;

import app.animation.AnimationListenerAdapter;
import app.device.BitmapTinter;
import app.device.BusHelper;
import app.device.DeviceInfo;
import app.dialog.BaseDialog;
import app.core.prefs.SharedPrefsHelper;
import app.ui.input.RateLimiter;
import app.ui.input.ToastUtils;
import app.util.Strings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionListDialog extends BaseDialog implements View.OnClickListener, BusHelper.Subscriber {

    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout permissionListLayout;
    public TextView doneButton;

    public TextView exitButton;
    public View hintContainer;

    /**
     * Attached to the exit button, and also invoked with the dialog's root view when a bulk
     * request is denied inside the one-day window.
     */
    public View.OnClickListener clickListener;

    /**
     * Maps each item to its inflated row. PermissionItem keeps Object identity equality, so the
     * keys are the list's own instances, and an instance listed twice keeps only its later row
     * here.
     */
    public Map<PermissionItem, View> itemViews;

    public View.OnClickListener dismissClickListener;

    /**
     * Receives onDismiss(null) when all required items are granted, and the real dialog from
     * onDismiss; nothing here calls dismiss on the grant path.
     */
    public DismissListener dismissListener;
    public Activity activity;
    public List<PermissionItem> permissions;
    /**
     * Cached result of the last refreshDoneState; onClick reads it to choose between finishing and
     * requesting everything.
     */
    public boolean allGranted = false;
    /**
     * Passed to most report calls and to PermissionRequester.
     */
    public String source;

    static {
        // Decodes once when the class loads and discards the result.
        Strings.decode("");
    }

    public interface DismissListener {
        void onDismiss(DialogInterface dialog);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.permission_list_dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        PermissionManager.getClientHandle().reportPageEvent(Strings.decode(""), source);
        // Registration is undone in onDetach; while registered, a code-1 event re-runs
        // onPermissionsChecked.
        BusHelper.registerOnce(this);
        // Starts the window only when none is active, so reattaching within a day keeps the
        // original expiry rather than extending it.
        if (!isSuppressed()) {
            suppressForOneDay();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BusHelper.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first: hideContent and the reveal use the views it finds, and
        // callPermissionTip iterates the map it fills.
        bindViews();
        hideContent();
        // When the window is active the content is revealed at once; otherwise it stays hidden
        // behind the hint until a denied bulk request reveals it.
        if (isSuppressed()) {
            callPermissionTip(null);
        }
    }

    public final boolean isSuppressed() {
        // The default of -1 applies when nothing is stored, and any current time exceeds it, so a
        // missing entry reads as not suppressed; the comparison uses wall-clock milliseconds, so
        // changing the device clock shifts the window.
        long expireTime = SharedPrefsHelper.getLong(Strings.decode(""), getContext(), Strings.decode(""), -1);
        return System.currentTimeMillis() < expireTime;
    }

    public final void bindViews() {
        titleView = getContentView().findViewById(R.id.tv_title);
        subtitleView = getContentView().findViewById(R.id.tv_title_sub);
        permissionListLayout = getContentView().findViewById(R.id.layout_permission_list);
        doneButton = getContentView().findViewById(R.id.tv_done_btn);
        exitButton = getContentView().findViewById(R.id.tv_exit_btn);
        LinearLayout rootView = getContentView().findViewById(R.id.rootView);

        // Clearing first keeps a second call from duplicating rows, and the map is rebuilt
        // alongside.
        permissionListLayout.removeAllViews();
        itemViews = new HashMap<>();
        if (permissions != null) {
            for (PermissionItem item : permissions) {
                View itemView = getLayoutInflater().inflate(R.layout.permission_list_item, null);
                itemViews.put(item, itemView);
                bindItemView(item, itemView);
                permissionListLayout.addView(itemView);
            }
        }

        // Needs the buttons found above; it runs before the hint is filled.
        refreshDoneState();

        populateHints();
    }

    public final void hideContent() {
        // INVISIBLE rather than GONE keeps the layout space reserved, so the later fade-in does
        // not shift the dialog.
        titleView.setVisibility(View.INVISIBLE);
        subtitleView.setVisibility(View.INVISIBLE);
        permissionListLayout.setVisibility(View.INVISIBLE);
        doneButton.setVisibility(View.INVISIBLE);
        exitButton.setVisibility(View.INVISIBLE);
    }

    public final void populateHints() {
        // Kept in the field so playRevealAnimation can hide it later, which makes that method
        // depend on this one having run.
        hintContainer = getContentView().findViewById(R.id.fl_permission_hint);
        TextView hintTitle2 = getContentView().findViewById(R.id.tv_hint2);
        LinearLayout tip = getContentView().findViewById(R.id.tip);
        hintContainer.setVisibility(View.VISIBLE);
        hintTitle2.setText(R.string.welcome_use);
        // Appends one line per ungranted item to tip without clearing it, so calling again adds
        // duplicates. Only camera and storage titles get text; any other ungranted item adds an
        // empty padded line.
        if (permissions != null) {
            for (PermissionItem item : permissions) {
                if (!isGranted(item)) {
                    TextView subText;
                    subText = new TextView(tip.getContext());
                    subText.setTextColor(Color.parseColor(Strings.decode("")));
                    subText.setTextSize(14);
                    // The 8 dp conversion uses the activity from setup, which must be set whenever
                    // any item is ungranted.
                    subText.setPadding(0, DeviceInfo.dpToPx(activity,8), 0, 0);
                    if (item.titleRes == R.string.permission_camera_title) {
                        subText.setText(R.string.welcome_use_camera_permission);
                    } else if (item.titleRes == R.string.permission_storage_title) {
                        subText.setText(R.string.welcome_use_storage_permission);
                    }
                    tip.addView(subText);
                }
            }
        }
    }

    public final void bindItemView(PermissionItem item, View itemView) {
        FrameLayout iconContainer = itemView.findViewById(R.id.fl_icon_container);
        ImageView iconView = itemView.findViewById(R.id.iv_icon);
        ImageView statusIconView = itemView.findViewById(R.id.iv_icon_status);
        TextView titleTextView = itemView.findViewById(R.id.tv_title);
        TextView subtitleTextView = itemView.findViewById(R.id.tv_title_sub);
        View permissionItemView = itemView.findViewById(R.id.permission_item_view);

        // Status is queried fresh on every bind, so rebinding is how a row picks up a grant made
        // elsewhere, such as in app settings.
        platform.permission.state.PermissionStatus permissionState = platform.permission.state.PermissionManager.getInstance(getContext()).checkPermissions(item.permissions);

        titleTextView.setText(item.titleRes);
        subtitleTextView.setText(item.descriptionRes);
        if (platform.permission.state.PermissionStatus.GRANTED == permissionState) {
            iconView.setImageResource(item.grantedIconRes);
            statusIconView.setImageResource(R.drawable.ic_permission_selected);
            iconContainer.setBackgroundResource(R.drawable.permission_authority_icon_bg);
            titleTextView.setTextColor(item.grantedTitleColor);
            subtitleTextView.setTextColor(item.grantedDescColor);
            // mutate gives this row its own drawable state, so recolouring does not leak into
            // other rows sharing the background resource; the background must be a
            // GradientDrawable or the cast throws.
            GradientDrawable drawable = (GradientDrawable) permissionItemView.getBackground().mutate();
            drawable.setColor(item.grantedBgColor);
        } else {
            // Denied rows draw the icon tinted with the denied title colour instead of using the
            // resource as is.
            iconView.setImageBitmap(BitmapTinter.tintResource(itemView.getContext(), item.deniedIconRes, item.deniedTitleColor));
            iconContainer.setBackgroundResource(R.drawable.permission_icon_bg);
            statusIconView.setImageResource(R.drawable.ic_permission_un_selected);
            titleTextView.setTextColor(item.deniedTitleColor);
            subtitleTextView.setTextColor(item.deniedDescColor);
            GradientDrawable drawable = (GradientDrawable) permissionItemView.getBackground().mutate();
            drawable.setColor(item.deniedBgColor);
        }
        // onClick reads this tag back. The listener sits on the inflated root, so that root's id
        // must be permission_item_view for the row branch to be taken.
        itemView.setTag(item);
        itemView.setOnClickListener(this);
    }

    public final void requestPermissions(final boolean suppressed) {
        if (permissions == null) {
            return;
        }

        // When not suppressed, the lambda reports and opens app settings with request code 1100;
        // onClick, the only caller here, passes false.
        PermissionRequester.requestPermissions(source, activity, permissions, context -> {
            if (!suppressed) {
                PermissionManager.getClientHandle().reportEvent(Strings.decode(""), Strings.decode(""));
                platform.permission.state.PermissionManager.getInstance(context).openAppSettings(context, 1100);
            }
        }, new PermissionCallback() {
            @Override
            public void onGranted(String[] grantedPermissions) {
                PermissionListDialog.notifyPermissionsChecked(PermissionListDialog.this, grantedPermissions);
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
                // Outside the window a denial reveals the content through callPermissionTip;
                // inside it, the exit listener runs with the dialog's view.
                if (!PermissionListDialog.isSuppressedFor(PermissionListDialog.this)) {
                    PermissionListDialog.requestPermissionsFromCallback(PermissionListDialog.this, deniedPermissions);
                } else {
                    PermissionListDialog.getClickListener(PermissionListDialog.this).onClick(PermissionListDialog.this.getView());
                }
            }
        });
    }

    public final void callPermissionTip(String[] unUsed) {
        // Rebinds every row to current status before showing it, so the fade reveals fresh state.
        for (Map.Entry<PermissionItem, View> itemViewEntry : itemViews.entrySet()) {
            bindItemView(itemViewEntry.getKey(), itemViewEntry.getValue());
        }
        refreshDoneState();
        playRevealAnimation();
    }

    public final void refreshDoneState() {
        // Starts true and turns false on any required item that is not granted; optional items
        // never count, and a null or empty list leaves it true. Example: camera (required, denied)
        // plus storage (optional, granted) gives false.
        allGranted = true;
        if (permissions != null) {
            for (PermissionItem item : permissions) {
                platform.permission.state.PermissionStatus status = platform.permission.state.PermissionManager.getInstance(getContext()).checkPermissions(item.permissions);
                if (item.required && platform.permission.state.PermissionStatus.GRANTED != status) {
                    allGranted = false;
                }
            }
        }

        // Reattached on each refresh: the done button goes to onClick and the exit button to
        // clickListener as it is now, so setClickListener takes effect only at the next refresh.
        doneButton.setOnClickListener(this);
        exitButton.setOnClickListener(clickListener);
        doneButton.setBackgroundResource(R.drawable.rectangle_ff27cd_gradient_26dp);

        if (allGranted) {
            doneButton.setText(R.string.start_at_once);
        } else {
            doneButton.setText(R.string.start_at_once);
        }
    }

    public final void onPermissionsChecked(String[] deniedPermissions) {
        // This local flag shadows the field, so on the all-granted path the field keeps its
        // earlier value; only refreshDoneState writes the field.
        boolean allGranted = true;
        for (Map.Entry<PermissionItem, View> itemViewEntry : itemViews.entrySet()) {
            PermissionItem item = itemViewEntry.getKey();

            // Only required items are checked, but every row is rebound regardless.
            if (item.required) { 
                platform.permission.state.PermissionStatus status = platform.permission.state.PermissionManager.getInstance(getContext()).checkPermissions(item.permissions);
                if (platform.permission.state.PermissionStatus.GRANTED != status) {
                    allGranted = false;
                }
            }

            View itemView = itemViewEntry.getValue();
            bindItemView(item, itemView);
        }

        // With all required items granted the listener gets a null dialog; otherwise the done
        // button state is refreshed.
        if (allGranted) {
            if (dismissListener != null) {
                dismissListener.onDismiss(null);
            }
        } else {
            refreshDoneState();
        }
    }

    // Fades in title, subtitle, list and buttons one after another, then shows the tip
    public final void playRevealAnimation() {
        // The hint makes way for the content. hintContainer is set in populateHints, so this needs
        // bindViews to have run.
        hintContainer.setVisibility(View.GONE);

        // Fades start at 0, 150, 300 and 450 ms, each lasting 300 ms, so the last ends 750 ms
        // after the call.
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Each view is still INVISIBLE from hideContent, so its visibility is switched on
                // as its fade starts.
                PermissionListDialog.getTitleView(PermissionListDialog.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        // Cancels any fade still running from an earlier reveal before restarting.
        titleView.clearAnimation();
        titleView.startAnimation(alphaAnimation);

        Animation alphaAnimation2 = new AlphaAnimation(0, 1);
        alphaAnimation2.setStartOffset(150);
        alphaAnimation2.setDuration(300);
        alphaAnimation2.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                PermissionListDialog.getSubtitleView(PermissionListDialog.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        subtitleView.clearAnimation();
        subtitleView.startAnimation(alphaAnimation2);

        Animation alphaAnimation3 = new AlphaAnimation(0, 1);
        alphaAnimation3.setStartOffset(300);
        alphaAnimation3.setDuration(300);
        alphaAnimation3.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                PermissionListDialog.getPermissionListLayout(PermissionListDialog.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        permissionListLayout.clearAnimation();
        permissionListLayout.startAnimation(alphaAnimation3);

        Animation alphaAnimation4 = new AlphaAnimation(0, 1);
        alphaAnimation4.setStartOffset(450);
        alphaAnimation4.setDuration(300);
        alphaAnimation4.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                getDoneButton(PermissionListDialog.this).setVisibility(View.VISIBLE);
                // The exit button has no animation of its own; it is made visible with the done
                // button's fade but appears without fading.
                PermissionListDialog.getExitButton(PermissionListDialog.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The tip toast shows once the last fade ends.
                ToastUtils.showOnUiThreadRes(PermissionListDialog.this.getContext(), R.string.permission_dialog_tip);
            }
        });
        doneButton.clearAnimation();
        doneButton.startAnimation(alphaAnimation4);
    }

    @Override
    public void onDialogHidden() {
        super.onDialogHidden();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dismissClickListener != null) {
            dismissClickListener = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the real dialog, unlike the grant paths, which pass null, so listeners must
        // accept both.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Call before the dialog attaches: onAttach reports with source and bindViews reads the list.
     * A null list gives an empty dialog whose done state counts as all granted.
     */
    public void setup(Activity activity, List<PermissionItem> permissions, String source) {
        this.activity = activity;
        this.permissions = permissions;
        this.source = source;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(BusHelper.Event event) {
        // Only code 1 triggers a re-check of every row; null events and other codes are ignored.
        if (event != null && event.getCode() == 1) {
            onPermissionsChecked(null);
        }
    }

    @Override
    public void onPermissionEvent(FragmentManager event, String message) {
        super.onPermissionEvent(event, message);
    }

    @Override
    public void onClick(final View view) {
        // Every click, on a row or a button, is dropped when RateLimiter.allowAfter(2000) returns
        // false.
        if (!RateLimiter.allowAfter(2000)) {
            return;
        }

        // Rows and the done button are the only views given this listener, so a non-row id here
        // means the done button.
        if (view.getId() == R.id.permission_item_view) {
            final PermissionItem item = (PermissionItem) view.getTag();
            // Requests only this item's permissions. A grant rebinds only this row and refreshes
            // the done state; a denial leaves the row unchanged.
            PermissionRequester.requestPermissionsWithRationale(source, activity, item, new PermissionCallback() {
                @Override
                public void onGranted(String[] grantedPermissions) {
                    PermissionListDialog.bindItemViewOf(PermissionListDialog.this, item, view);
                    PermissionListDialog.refreshStateOf(PermissionListDialog.this);
                }

                @Override
                public void onDenied(String[] deniedPermissions) {
                    // do nothing
                }
            });

            // Reported as soon as the request starts, without waiting for its result; the item
            // must have a non-empty permissions array.
            trackPermissionClick(item.permissions[0]);
        } else {
            // Uses the allGranted field from the last refresh, not a fresh check.
            if (allGranted) {
                PermissionManager.getClientHandle().reportEvent(Strings.decode(""), source);

                if (dismissListener != null) {
                    dismissListener.onDismiss(null);
                }
            } else {
                PermissionManager.getClientHandle().reportEvent(Strings.decode(""), source);

                // Passing false lets the lambda report and open app settings when
                // PermissionRequester invokes it.
                requestPermissions(false);
            }
        }
    }

    public final void trackPermissionClick(String permission) {
        // Compares against decoded constants in order; the first match reports one of four events,
        // and a permission matching none reports nothing. permission must be non-null, since
        // equals is called on it.
        if (permission.equals(Strings.decode("")) || permission.equals(Strings.decode(""))) {
            PermissionManager.getClientHandle().reportEvent(Strings.decode(""), source);
        } else if (permission.equals(Strings.decode(""))) {
            PermissionManager.getClientHandle().reportEvent(Strings.decode(""), source);
        } else if (permission.equals(Strings.decode("")) || permission.equals(Strings.decode(""))) {
            PermissionManager.getClientHandle().reportEvent(Strings.decode(""), source);
        } else if (permission.equals(Strings.decode(""))) {
            PermissionManager.getClientHandle().reportEvent(Strings.decode(""), source);
        }
    }

    /**
     * These static pass-throughs let the anonymous callbacks reach this dialog's fields and
     * methods.
     */
    public static boolean isSuppressedFor(PermissionListDialog permissionListDialog) {
        return permissionListDialog.isSuppressed();
    }

    public static TextView getDoneButton(PermissionListDialog permissionListDialog) {
        return permissionListDialog.doneButton;
    }

    public static TextView getExitButton(PermissionListDialog permissionListDialog) {
        return permissionListDialog.exitButton;
    }

    public static View.OnClickListener getClickListener(PermissionListDialog permissionListDialog) {
        return permissionListDialog.clickListener;
    }

    public static LinearLayout getPermissionListLayout(PermissionListDialog permissionListDialog) {
        return permissionListDialog.permissionListLayout;
    }

    public static TextView getSubtitleView(PermissionListDialog permissionListDialog) {
        return permissionListDialog.subtitleView;
    }

    public static TextView getTitleView(PermissionListDialog permissionListDialog) {
        return permissionListDialog.titleView;
    }

    /**
     * It requests nothing: it rebinds the rows and plays the reveal.
     */
    public static void requestPermissionsFromCallback(PermissionListDialog permissionListDialog, String[] permissions) {
        permissionListDialog.callPermissionTip(permissions);
    }

    public static void notifyPermissionsChecked(PermissionListDialog permissionListDialog, String[] permissions) {
        permissionListDialog.onPermissionsChecked(permissions);
    }

    public static void bindItemViewOf(PermissionListDialog permissionListDialog, PermissionItem permissionItem, View view) {
        permissionListDialog.bindItemView(permissionItem, view);
    }

    public static void refreshStateOf(PermissionListDialog permissionListDialog) {
        permissionListDialog.refreshDoneState();
    }

    public final void suppressForOneDay() {
        // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, so the product does not overflow before
        // it is added to the long time.
        long expireTime = System.currentTimeMillis() + (24 * 60 * 60 * 1000);
        // Written under the same keys that isSuppressed reads, so the two must stay in step.
        SharedPrefsHelper.putLong(Strings.decode(""), getContext(), Strings.decode(""), expireTime);
    }

    public final boolean isGranted(PermissionItem item) {
        Context context = getContext();
        // A detached dialog has no context, so its items count as not granted, and populateHints
        // would then add a hint line for each.
        if (item == null || context == null) {
            return false;
        }
        platform.permission.state.PermissionStatus permissionState = platform.permission.state.PermissionManager.getInstance(context).checkPermissions(item.permissions);
        return platform.permission.state.PermissionStatus.GRANTED == permissionState;
    }
}
