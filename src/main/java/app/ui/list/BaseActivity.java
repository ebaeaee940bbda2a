/*
 * Base activity that decides, from isFullscreen and supportsNotch, how the window handles the
 * status bar and display cutout. onCreate sets a notch theme before super.onCreate, inflates
 * getLayoutResId, then either hides the status bar through ImmersionBar or applies NotchHelper or
 * margin adjustments on devices BrandChecker accepts. Subclasses steer this by overriding the
 * boolean hooks. It also routes SharedPreferences through the application context, swaps the exit
 * animation on finish, and on destroy nulls a field reached by reflection.
 */
package app.ui.list;

import app.ui.list.overlay.base.CoreActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import app.util.Strings;

import vendor.check.BrandChecker;
import vendor.check.NotchHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends CoreActivity {

    // =========================================================================== //
    //                                    生命周期
    // =========================================================================== //

    public boolean animateExit = true;

    /**
     * Layout inflated in onCreate; returning 0 skips setContentView, leaving the subclass to set
     * its content itself.
     */
    public abstract int getLayoutResId();

    /**
     * Defaults to true, so the notch theme and notch code in onCreate run only for subclasses
     * returning false; supportsNotch then picks the cutout path (true) or the top-margin path
     * (false).
     */
    public boolean isFullscreen() {
        return true;
    }

    public boolean supportsNotch() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 应用Notch样式
        if (!isFullscreen() && supportsNotch() && BrandChecker.isDeviceSupported(this)) {
            // The theme has to be set before super.onCreate and setContentView so the window is
            // built with it; API 26 (O) gets its own style.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                setTheme(NotchStyles.NotchActivityStyle_O);
            } else {
                setTheme(NotchStyles.NotchActivityStyle);
            }
        }

        super.onCreate(savedInstanceState);

        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }

        if (isFullscreen()) {
            applyFullscreen();
        } else {
            if (BrandChecker.isDeviceSupported(this)) {
                if (supportsNotch()) {
                    NotchHelper.applyCutoutMode(this);
                    NotchHelper.setCutoutLayout(this, true);
                    NotchHelper.setCutoutFullscreen(this, true);
                    // This relies on setContentView having run above, since it inspects the
                    // inflated first child of the content root.
                    if (BrandChecker.checkSystemPropertyFlag(this)) {
                        ViewGroup contentRoot = (ViewGroup) findViewById(android.R.id.content);
                        if (null != contentRoot) {
                            View contentRootChild0 = contentRoot.getChildAt(0);
                            // 内容根视图的首个子视图未设置背景时，隐藏状态栏
                            if (null != contentRootChild0 && null == contentRootChild0.getBackground()) {
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                            }
                        }
                    }
                }
                else {
                    // 不做刘海适配时，内容根视图下移一个状态栏高度
                    if (BrandChecker.hasSystemFeatureFlag(this)) {
                        View contentRoot = findViewById(android.R.id.content);
                        if (null != contentRoot) {
                            // The top margin is replaced with the status bar height, not added to,
                            // and only for LinearLayout or FrameLayout params; any other params
                            // type leaves the view unchanged.
                            int height = ImmersionBar.getStatusBarHeight(this);
                            ViewGroup.LayoutParams param = contentRoot.getLayoutParams();
                            if (param instanceof LinearLayout.LayoutParams) {
                                ((LinearLayout.LayoutParams) param).topMargin = height;
                                contentRoot.setLayoutParams(param);
                            } else if (param instanceof FrameLayout.LayoutParams) {
                                ((FrameLayout.LayoutParams) param).topMargin = height;
                                contentRoot.setLayoutParams(param);
                            }
                        }
                    }
                }
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清除反射取得的引用
        clearReflectiveReference();
    }



    // =========================================================================== //
    //                                    方法
    // =========================================================================== //

    public void applyFullscreen() {
        // Settings collect on the builder and take effect in init, so any further setting must be
        // added before that call.
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);      // 隐藏状态栏
        if (!shouldTranslucentStatusBar()) {
            statusBarHelper.fitsSystemWindows(true);
        }
        statusBarHelper.init();                                          // 提交改变
    }

    /**
     * 通过反射调用静态方法取得对象，再将其字段所引用对象中的某个字段置空
     */
    public final void clearReflectiveReference() {
        // Every class and member name comes from Strings.resolve, and setAccessible lets private
        // fields be read and written. Any failure in the chain, such as a missing class or member
        // or a null value in the first field, becomes an exception that is printed and swallowed,
        // so onDestroy carries on.
        try {
            Class<?> clazz = Class.forName(Strings.resolve(""));
            Method method = clazz.getMethod(Strings.resolve(""));
            Object instance = method.invoke(null);
            Field field = clazz.getDeclaredField(Strings.resolve(""));
            field.setAccessible(true);
            Object reference = field.get(instance);
            Field field2 = reference.getClass().getDeclaredField(Strings.resolve(""));
            field2.setAccessible(true);
            field2.set(reference, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition runs after super.finish and sets this closing's transition:
        // enter animation 0 means none, and the exit uses activity_out.
        super.finish();
        if (animateExit) {
            overridePendingTransition(
                    0,
                    AnimResources.activity_out
            );
        }
    }


    /**
     * 统一使用Application Context的SharedPreferences
     */
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return getApplicationContext().getSharedPreferences(name, mode);
    }

    /**
     * Read only by applyFullscreen: returning true skips fitsSystemWindows, letting content draw
     * under the status bar area.
     */
    public boolean shouldTranslucentStatusBar() {
        return false;
    }

    /**
     * Unlike onCreate, this adds the status bar height to the existing top margin, so each call
     * shifts the view again: with a 72 px bar and topMargin 10, one call gives 82 and a second
     * 154. Views whose params carry no margins are left alone.
     */
    public void setStatusBarHeight(View view) {
        int height = ImmersionBar.getStatusBarHeight(this);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.topMargin += height;
            view.setLayoutParams(marginParams);
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9000 is handled: result 9001 just closes this activity, 9002 is passed
        // on to this activity's caller as its result before closing, and any other result is
        // ignored.
        if (requestCode == 9000) {
            if (resultCode == 9001) {
                finish();
            } else if (resultCode == 9002) {
                setResult(9002);
                finish();
            }
        }
    }

}
