/*
 * Guides the user through runtime permission requests, chosen by an integer type taken from the
 * launching intent, and closes with a result code; 9001 marks missing permissions when showResult
 * is set. onCreate builds a list of PermissionItem entries for type 5, 1 or 0. showPermissionUi
 * then chooses the UI: a PermissionListDialog when there is more than one item, otherwise a direct
 * system request or a PermissionItemDialog, depending on a request counter in shared preferences
 * that resets every 24 hours. Dismissing a dialog goes through finishWithResult, which checks the
 * grants again for the current type, while the callbacks in requestPermissions set the result
 * directly.
 */
package account;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import app.ui.list.BaseActivity;
import app.common.permission.guide.ui.AnimRes;
import app.common.permission.guide.ui.ColorRes;
import app.common.permission.guide.ui.DrawableRes;
import app.common.permission.guide.ui.IdRes;
import app.common.permission.guide.ui.LayoutRes;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionItem;
import app.permission.request.PermissionItemDialog;
import app.permission.request.PermissionListDialog;
import app.permission.request.PermissionRequester;
import app.common.permission.guide.ui.StringRes;
import app.device.BusHelper;
import app.core.prefs.SharedPrefsHelper;
import app.util.Strings;

import platform.permission.state.PermissionManager;
import platform.permission.state.PermissionStatus;
import app.common.AppContextHolder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限引导页。关闭页面时通过 setResult 返回授权结果。
 */
public class PermissionGuideActivity extends BaseActivity {

    static {
        Strings.resolve("");
    }

    /**
     * These are the intent keys read in onCreate; start() writes only EXTRA_TYPE and EXTRA_SOURCE.
     */
    public static final String EXTRA_TYPE = Strings.resolve("");
    public static final String EXTRA_SHOW_RESULT = Strings.resolve("");
    public static final String EXTRA_SOURCE = Strings.resolve("");

    /**
     * Taken from EXTRA_SOURCE and passed on to PermissionListDialog.setup and PermissionRequester
     * as the requesting page.
     */
    public String sourceTag;
    /**
     * Read from EXTRA_TYPE with a default of 0; only 0, 1 and 5 build items, and any other value
     * leaves permissionItems null.
     */
    public int type; // 权限类型，决定要申请的权限
    /**
     * Read from EXTRA_SHOW_RESULT with a default of false; start() never puts this extra, so pages
     * opened through it keep this false.
     */
    public boolean showResult; // 如果权限不足，则关闭页面时返回非RESULT_OK的结果
    /**
     * Stays null until onCreate fills it; a null or empty list makes showPermissionUi and
     * requestPermissions return early, and its size decides which dialog is shown.
     */
    public List<PermissionItem> permissionItems = null;
    /**
     * When true, onResume calls recheckPermissions, which closes the page.
     */
    public boolean checkOnResume = false;
    // 申请多个权限的fragment
    public PermissionListDialog multiPermissionFragment;
    // 申请单个权限的fragment
    public PermissionItemDialog singlePermissionFragment;

    /**
     * 打开权限引导页。
     *
     * @param type {@link PermissionGuideActivity#EXTRA_TYPE}
     * @param sourceTag 申请权限来自哪个页面
     */
    public static void start(Context context, int type, String sourceTag) {
        final Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_SOURCE, sourceTag);
        // The slide-in options are attached only when the context is an Activity; any other
        // context starts the page without options.
        if (context instanceof Activity) {
            ActivityOptions
                    compat = ActivityOptions.makeCustomAnimation(context,
                            AnimRes.slide_in_from_bottom, AnimRes.no_animation);
            context.startActivity(intent, compat.toBundle());
        } else {
            context.startActivity(intent);
        }

    }

    /**
     * Always adds the item titled permission_camera_title, then adds the storage-titled item only
     * when its check is not GRANTED, so the list holds one or two items; with two,
     * showPermissionUi uses the list dialog.
     */
    public final List<PermissionItem> buildFullPermissionItems() {
        List<PermissionItem> items = new ArrayList<>();
        final Resources resources = AppContextHolder.getAppContext().getResources();

        PermissionItem cameraPermissionItem = new PermissionItem();
        cameraPermissionItem.permissions = new String[] {
                Strings.resolve("")
        };
        // Each item carries paired denied and granted values for title colour, description colour,
        // background and icon, one set for each grant state.
        cameraPermissionItem.required = true;
        cameraPermissionItem.titleRes = StringRes.permission_camera_title;
        cameraPermissionItem.deniedTitleColor = resources.getColor(ColorRes.permission_color_title);
        cameraPermissionItem.grantedTitleColor = resources.getColor(ColorRes.white);
        cameraPermissionItem.descriptionRes = StringRes.permission_camera_title_sub;
        cameraPermissionItem.deniedDescColor = resources.getColor(ColorRes.permission_color_title);
        cameraPermissionItem.grantedDescColor = resources.getColor(ColorRes.white);
        cameraPermissionItem.grantedBgColor = resources.getColor(ColorRes.permission_color_camera);
        cameraPermissionItem.deniedBgColor = resources.getColor(ColorRes.permission_color_common);
        cameraPermissionItem.deniedIconRes = DrawableRes.ic_permission_camera;
        cameraPermissionItem.grantedIconRes = DrawableRes.ic_permission_camera_selected;
        items.add(cameraPermissionItem);

        final Context context = AppContextHolder.getAppContext();
        final PermissionManager mgr = PermissionManager.getInstance(context);
        final PermissionStatus status = mgr.checkPermission(
                Strings.resolve(""));
        final boolean granted = PermissionStatus.GRANTED == status;
        // An already granted permission is left out of the list, which moves the page from the
        // list dialog to the single-item flow.
        if (!granted) {
            PermissionItem storagePermissionItem = new PermissionItem();
            storagePermissionItem.permissions = new String[] {
                    Strings.resolve(""),
                    Strings.resolve("")
            };
            storagePermissionItem.required = true;
            storagePermissionItem.titleRes = StringRes.permission_storage_title;
            storagePermissionItem.deniedTitleColor = resources.getColor(
                    ColorRes.permission_color_title);
            storagePermissionItem.grantedTitleColor = resources.getColor(ColorRes.white);
            storagePermissionItem.descriptionRes = StringRes.permission_storage_title_sub;
            storagePermissionItem.deniedDescColor = resources.getColor(
                    ColorRes.permission_color_title);
            storagePermissionItem.grantedDescColor = resources.getColor(ColorRes.white);
            storagePermissionItem.grantedBgColor = resources.getColor(
                    ColorRes.permission_color_storage);
            storagePermissionItem.deniedBgColor = resources.getColor(
                    ColorRes.permission_color_common);
            storagePermissionItem.deniedIconRes = DrawableRes.ic_permission_storage;
            storagePermissionItem.grantedIconRes = DrawableRes.ic_permission_storage_selected;
            items.add(storagePermissionItem);
        }

        return items;
    }

    /**
     * Static accessor used by the anonymous PermissionCallback in requestPermissions to read this
     * page's flag.
     */
    public static boolean isShowResult(PermissionGuideActivity activity) {
        return activity.showResult;
    }

    @Override
    public void applyFullscreen() {
        // ImmersionBar collects the hidden status bar, navigation bar colour and dark status
        // icons, and applies them only on init().
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        statusBarHelper.navigationBarColor(ColorRes.colorAccent);
        statusBarHelper.statusBarDarkFont(true);
        statusBarHelper.init();
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.activity_empty;
    }

    /**
     * When showResult is false the page just finishes and keeps any result already set.
     */
    public final void finishWithResult() {
        if (!showResult) {
            finish();
            return;
        }

        boolean allGranted = false;
        PermissionManager mgr = PermissionManager.getInstance(this);
        // Any type other than 1, 0 or 5 leaves allGranted false, so such a page reports 9001.
        switch (type) {
            case 1:
                PermissionStatus firstStatus = mgr.checkPermission(
                        Strings.resolve(""));
                PermissionStatus secondStatus = mgr.checkPermission(
                        Strings.resolve(""));
                allGranted = PermissionStatus.GRANTED == firstStatus
                        && PermissionStatus.GRANTED == secondStatus;
                break;
            case 0:
                // Apps targeting below M get install-time grants, so PermissionChecker is used
                // because it also checks the app-op state for the calling pid and uid.
                if (getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
                    int result = PermissionChecker.checkPermission(this,
                            Strings.resolve(""),
                            Binder.getCallingPid(),
                            Binder.getCallingUid(),
                            this.getPackageName());
                    allGranted = (result == PackageManager.PERMISSION_GRANTED);
                } else {
                    PermissionStatus status = mgr.checkPermission(
                            Strings.resolve(""));
                    allGranted = PermissionStatus.GRANTED == status;
                }
                break;
            case 5:
                allGranted = PermissionStatus.GRANTED == mgr.checkPermission(
                        Strings.resolve(""));
                break;
            default:
                break;
        }

        // 9001 is the custom result that tells the caller permissions are still missing.
        if (!allGranted) {
            setResult(9001);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Stores count + 1, so callers pass the current count: 1 stores 2, and -1 resets the stored
     * value to 0.
     */
    public final void recordRequestCount(int count) {
        SharedPrefsHelper
                .putInt(Strings.resolve(""), this,
                        Strings.resolve(""), count + 1);
    }

    /**
     * Returns without finishing when no items exist. It skips null items and null arrays, and a
     * refused permission ends only that item's inner loop.
     */
    public final void recheckPermissions() {
        boolean grantedAll = true;
        List<PermissionItem> items = permissionItems;
        if (items == null) {
            return;
        }

        for (PermissionItem item : items) {
            if (item == null || item.permissions == null) {
                continue;
            }
            for (String permission : item.permissions) {
                int result = PermissionChecker.checkPermission(this, permission,
                        Binder.getCallingPid(), Binder.getCallingUid(),
                        getPackageName());
                if (result != PackageManager.PERMISSION_GRANTED) {
                    grantedAll = false;
                    break;
                }
            }
        }

        // 所有权限都已授予时回调授权成功，然后关闭页面
        if (grantedAll) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Stores the wall-clock time that checkRequestInterval measures the 24-hour window from.
     */
    public final void recordRequestTime() {
        long time = System.currentTimeMillis();
        SharedPrefsHelper
                .putLong(Strings.resolve(""), this,
                        Strings.resolve(""), time);
    }

    /**
     * Builds the single item for type 0 with two permission names; because there is one item,
     * showPermissionUi takes the single-item path.
     */
    public final List<PermissionItem> buildStoragePermissions() {
        List<PermissionItem> items = new ArrayList<>();
        final Resources resources = AppContextHolder.getAppContext().getResources();
        PermissionItem storagePermissionItem = new PermissionItem();
        storagePermissionItem.permissions = new String[] {
                Strings.resolve(""),
                Strings.resolve("")
        };
        storagePermissionItem.required = true;
        storagePermissionItem.titleRes = StringRes.permission_storage_title;
        storagePermissionItem.deniedTitleColor = resources.getColor(
                ColorRes.permission_color_title);
        storagePermissionItem.grantedTitleColor = resources.getColor(ColorRes.white);
        storagePermissionItem.descriptionRes = StringRes.permission_storage_title_sub;
        storagePermissionItem.deniedDescColor = resources.getColor(
                ColorRes.permission_color_title);
        storagePermissionItem.grantedDescColor = resources.getColor(ColorRes.white);
        storagePermissionItem.grantedBgColor = resources.getColor(
                ColorRes.permission_color_storage);
        storagePermissionItem.deniedBgColor = resources.getColor(
                ColorRes.permission_color_common);
        storagePermissionItem.deniedIconRes = DrawableRes.ic_permission_storage;
        storagePermissionItem.grantedIconRes = DrawableRes.ic_permission_storage_selected;
        items.add(storagePermissionItem);
        return items;
    }

    /**
     * Only the first item is requested, even when the list holds more, and both callbacks finish
     * the page.
     */
    public final void requestPermissions() {
        if (permissionItems == null || permissionItems.size() == 0) {
            return;
        }
        PermissionItem item = permissionItems.get(0);
        PermissionRequester.requestPermissionsWithRationale(
                sourceTag, this, item, new PermissionCallback() {
                    @Override
                    public void onGranted(String[] permissions) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onDenied(String[] permissions) {
                        if (isShowResult(PermissionGuideActivity.this)) {
                            setResult(9001);
                        } else {
                            // Without showResult a denial also returns RESULT_OK, so the result
                            // code alone does not separate denial from grant.
                            setResult(RESULT_OK);
                        }
                        finish();
                    }
                });
    }

    /**
     * Builds the single item for type 5; it uses the record title strings but the storage
     * background colour and icons.
     */
    public final List<PermissionItem> buildRecordPermissions() {
        List<PermissionItem> items = new ArrayList<>();
        final Resources resources = AppContextHolder.getAppContext().getResources();
        PermissionItem recordPermissionItem = new PermissionItem();
        recordPermissionItem.permissions = new String[] {
                Strings.resolve("")
        };
        recordPermissionItem.required = true;
        recordPermissionItem.titleRes = StringRes.permission_record_title;
        recordPermissionItem.deniedTitleColor = resources.getColor(
                ColorRes.permission_color_title);
        recordPermissionItem.grantedTitleColor = resources.getColor(ColorRes.white);
        recordPermissionItem.descriptionRes = StringRes.permission_record_title_sub;
        recordPermissionItem.deniedDescColor = resources.getColor(
                ColorRes.permission_color_title);
        recordPermissionItem.grantedDescColor = resources.getColor(ColorRes.white);
        recordPermissionItem.grantedBgColor = resources.getColor(
                ColorRes.permission_color_storage);
        recordPermissionItem.deniedBgColor = resources.getColor(
                ColorRes.permission_color_common);
        recordPermissionItem.deniedIconRes = DrawableRes.ic_permission_storage;
        recordPermissionItem.grantedIconRes = DrawableRes.ic_permission_storage_selected;
        items.add(recordPermissionItem);
        return items;
    }

    /**
     * The first call finds 0 stored, saves the current time and keeps the count. Later, if the
     * last save was 86,400,000 ms (24 h) or more ago, the time is saved again and the count is
     * reset to 0. For example, 25 h ago resets the count, and 23 h ago keeps it.
     */
    public final void checkRequestInterval() {
        final String key = Strings.resolve("");
        long lastRequestTime = SharedPrefsHelper
                .getLong(key, this, Strings.resolve(""), 0L);
        if (lastRequestTime == 0L) {
            recordRequestTime();
            lastRequestTime = System.currentTimeMillis();
        }
        // 如果距离上次提示的时间超过了24小时，清空记录的弹框次数
        boolean isBefore24Hours = System.currentTimeMillis() - lastRequestTime < 24 * 60 * 60 * 1000;
        if (!isBefore24Hours) {
            recordRequestTime();
            recordRequestCount(-1);
        }
    }

    /**
     * Returns 0 when nothing is stored yet.
     */
    public final int getRequestCount() {
        final String key = Strings.resolve("");
        return SharedPrefsHelper
                .getInt(key, this, Strings.resolve(""), 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, AnimRes.slide_out_to_bottom);
    }

    public final void showPermissionUi() {
        if (permissionItems == null) {
            return;
        }

        // The list dialog is created once and reused when onNewIntent shows it again; setup runs
        // before the fragment is committed into IdRes.fragment_container.
        if (permissionItems.size() > 1) {
            if (multiPermissionFragment == null) {
                multiPermissionFragment = new PermissionListDialog();
            }
            multiPermissionFragment.setup(this, permissionItems, sourceTag);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(IdRes.fragment_container, multiPermissionFragment,
                    Strings.resolve(""));
            ft.commit();
            // A click closes the page without checking grants and sets 9001 only with showResult,
            // whereas dismissal goes through finishWithResult, which checks the real grant state.
            multiPermissionFragment.setClickListener(v -> {
                if (showResult) {
                    setResult(9001);
                }
                finish();
            });
            multiPermissionFragment.setDismissListener(dialog -> finishWithResult());
        } else {
            // Runs the 24-hour reset before the count is read, so an expired window starts again
            // at 0.
            checkRequestInterval();
            // Tracing the count: 0 stores 1 and requests, 1 stores 2 and requests, and 2 or more
            // falls through to the guide dialog without changing the count.
            int count = getRequestCount();
            // 前两次直接申请系统权限，之后显示引导弹框
            if (count < 2) {
                recordRequestCount(count);
                requestPermissions();
                return;
            }

            if (singlePermissionFragment == null) {
                singlePermissionFragment = new PermissionItemDialog();
            }
            singlePermissionFragment.setItems(permissionItems);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(IdRes.fragment_container, singlePermissionFragment,
                    Strings.resolve(""));
            ft.commit();
            singlePermissionFragment.setClickListener(v -> {
                if (showResult) {
                    setResult(9001);
                }
                finish();
            });
            singlePermissionFragment.setDismissListener(dialog -> finishWithResult());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1100 posts a BusHelper event carrying 1; other codes do nothing here.
        if (requestCode == 1100) {
            BusHelper.post(new BusHelper.Event<>(1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animateExit = false;

        Intent intent = getIntent();
        // Without an intent the defaults remain: type 0, a null sourceTag and showResult false.
        if (intent != null){
            type = intent.getIntExtra(EXTRA_TYPE, 0);
            sourceTag = intent.getStringExtra(EXTRA_SOURCE);
            showResult = intent.getBooleanExtra(EXTRA_SHOW_RESULT, false);
        }
        // For any other type permissionItems stays null, so showPermissionUi shows nothing.
        switch (type) {
            case 5:
                permissionItems = buildRecordPermissions();
                break;
            case 1:
                permissionItems = buildFullPermissionItems();
                break;
            case 0:
                permissionItems = buildStoragePermissions();
                break;
        }

        showPermissionUi();
    }

    /**
     * Back presses are swallowed without calling super, so the page stays open until a dialog
     * listener or permission callback finishes it.
     */
    @Override
    public void onBackPressed() {
        // Not say bye
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras in the new intent are not read; the UI is shown again for the items built in
        // onCreate.
        showPermissionUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (checkOnResume) {
            recheckPermissions();
        }
    }

}
