/*
 * Process-wide loading indicator: a spinner and text in a 114 dp box, centered in a transparent
 * full-screen container. Companion.obtain creates the single instance lazily from the application
 * context, and the constructor builds the view at once, holding it through a SoftReference.
 * attachTo pulls that view from any parent, adds it over an activity's content and runs the show
 * callback; detach removes it and runs the dismiss callback. attach swaps in another view and
 * callbacks for later calls. If the softly held view has been collected, attachTo and detach do
 * nothing.
 */
package ui.base.overlay;

import com.ai.app.R;
import app.ui.list.ResourceIds;

import app.util.Strings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public final class LoadingOverlay {

    // =========================================================================== //
    //                                    单例
    // =========================================================================== //

    public final static Companion companion = new Companion(null);

    /**
     * Volatile, so a thread that reads a non-null value in obtain's unlocked first check sees a
     * fully constructed object.
     */
    public static volatile LoadingOverlay instance;

    public static LoadingOverlay getInstance() {
        return instance;
    }

    public static void setInstance(LoadingOverlay loadingOverlay) {
        LoadingOverlay.instance = loadingOverlay;
    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // 获取单例对象
        public final LoadingOverlay obtain(Context context) {
            Intrinsics.checkNotNullParameter(context, Strings.resolve(""));

            // 双重检查加锁
            LoadingOverlay localInstance = LoadingOverlay.getInstance();
            // The unlocked read avoids locking once the instance exists; the read is repeated
            // under the Companion's lock so two racing threads build only one instance. The
            // application context is used instead of the caller's, so the view built from it is
            // not tied to an activity.
            if (localInstance == null) {

                synchronized (this) {
                    localInstance = LoadingOverlay.getInstance();
                    if (localInstance == null) {

                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(
                                applicationContext,
                                Strings.resolve("")
                        );

                        localInstance = new LoadingOverlay(applicationContext);
                        setInstance(localInstance);

                    }
                }
            }
            return localInstance;
        }
    }


    // =========================================================================== //
    //                                 接口方法
    // =========================================================================== //

    public SoftReference<View> viewRef;
    /**
     * Either callback may be null, in which case attachTo or detach skips it; attach overwrites
     * both on each call.
     */
    public Function0<Unit> showCallback;
    public Function0<Unit> dismissCallback;

    public final void attach(
            View targetView,
            Function0<Unit> showCallback,
            Function0<Unit> dismissCallback
    ) {
        Intrinsics.checkNotNullParameter(targetView, Strings.resolve(""));
        // viewRef is set by the constructor, so it is never null here; the old reference is
        // cleared before being replaced.
        this.viewRef.clear();
        this.viewRef = new SoftReference<>(targetView);
        this.showCallback = showCallback;
        this.dismissCallback = dismissCallback;
    }


    // =========================================================================== //
    //                                   Overlay
    // =========================================================================== //

    public final void attachTo(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, Strings.resolve(""));
        // get returns null once the softly referenced view has been collected under memory
        // pressure; then nothing is added and no callback runs.
        View view = this.viewRef.get();
        if (view != null) {
            // 先从父容器中移除
            ViewParent parent = view.getParent();
            ViewGroup parentViewGroup = null;
            if (parent instanceof ViewGroup) {
                parentViewGroup = (ViewGroup) parent;
            }
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view);
            }
            // 重新添加至视图树
            ViewGroup contentView = (ViewGroup) activity
                    .getWindow()
                    .getDecorView()
                    .findViewById(android.R.id.content);
            // The same lazily created LayoutParams object is reused on every attachTo, filling the
            // content view in both directions.
            contentView.addView(view, getFullLayoutParams());

            Function0<Unit> showCallback = this.showCallback;
            if (showCallback != null) {
                showCallback.invoke();
            }
        }
    }

    public final void detach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, Strings.resolve(""));
        View view = viewRef.get();
        if (view != null) {
            // Only this activity's content view is asked to remove the view; the dismiss callback
            // runs whenever the soft reference still holds a view.
            ViewGroup root = (ViewGroup) activity.getWindow()
                                                 .getDecorView()
                                                 .findViewById(android.R.id.content);
            root.removeView(view);
            Function0<Unit> dismissCallback = this.dismissCallback;
            if (dismissCallback != null) {
                dismissCallback.invoke();
            }
        }
    }


    // =========================================================================== //
    //                                 Loading-View
    // =========================================================================== //

    public final Lazy loadingView$delegate;


    public static View buildView(LoadingOverlay $this, Context context) {
        return $this.createLoadingView(context);
    }

    /**
     * The first call runs LoadingViewFactory and later calls return the same view; the constructor
     * makes that first call.
     */
    public final View getLoadingView() {
        return (View) this.loadingView$delegate.getValue();
    }

    /**
     * Builds bottom-up: spinner and text stacked vertically in a 114 dp square, centered in a
     * transparent container that attachTo stretches over the whole content area.
     */
    public final View createLoadingView(Context context) {
        // 进度条
        ProgressBar progressBar = new ProgressBar(context);
        // The tint list methods exist from API 21 (Lollipop); older versions keep the default
        // spinner color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            progressBar.setIndeterminateTintList(
                    ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary))
            );
        }

        // 文本
        TextView textView = new TextView(context);
        textView.setText(context.getString(ResourceIds.loading));
        // Converted to pixels here and passed as px, so font scaling applies once: 8 sp at a
        // scaled density of 2.0 gives 16 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(context, 8.0F));
        textView.setPadding(0, dpToPx(context, 6.0F), 0, 0);
        textView.setTextColor(Color.WHITE);

        // 容器(114dp)
        LinearLayout overlay = new LinearLayout(context);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(Color.parseColor(Strings.resolve("")));
        // Spinner fixed at 48 dp square; the text takes wrap params and sits below it with 6 dp
        // top padding.
        overlay.addView(progressBar, dpToPx(context, 48.0F), dpToPx(context, 48.0F));
        overlay.addView(textView, getWrapLayoutParams());

        // 容器(全屏)
        LinearLayout fullScreen = new LinearLayout(context);
        fullScreen.setGravity(Gravity.CENTER);
        fullScreen.setBackgroundColor(Color.TRANSPARENT);
        fullScreen.addView(overlay, dpToPx(context, 114.0F), dpToPx(context, 114.0F));
        return fullScreen;
    }

    /**
     * The float result is truncated, not rounded: 114 dp at density 2.75 is 313.5 and becomes 313
     * px.
     */
    public final int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Unlike dpToPx, the float is kept, since setTextSize accepts fractional pixels.
     */
    public final float spToPx(Context context, float sp) {
        return (float) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.getResources().getDisplayMetrics()
        );
    }

    // =========================================================================== //
    //                                  属性赋值
    // =========================================================================== //

    public final Lazy fullParams$delegate = LazyKt.lazy(
            (Function0<LinearLayout.LayoutParams>)(MatchParamsHolder.instance)
    );

    /**
     * Both params delegates are field initializers, so they exist before the constructor body
     * calls getLoadingView, which needs getWrapLayoutParams; each getter returns one shared
     * object.
     */
    public final Lazy wrapParams$delegate = LazyKt.lazy(
            (Function0<LinearLayout.LayoutParams>) (WrapParamsHolder.instance)
    );

    public final LinearLayout.LayoutParams getFullLayoutParams() {
        return (LinearLayout.LayoutParams) this.fullParams$delegate.getValue();
    }

    public final LinearLayout.LayoutParams getWrapLayoutParams() {
        return (LinearLayout.LayoutParams) this.wrapParams$delegate.getValue();
    }

    public LoadingOverlay(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, Strings.resolve(""));
        new SoftReference<>(context);

        // 延迟创建加载视图
        final class LoadingViewFactory extends Lambda<View> implements Function0<View> {

            @Override
            public final View invoke() {
                return LoadingOverlay.buildView(LoadingOverlay.this, context);
            }

            public LoadingViewFactory() {
                super(0);
            }
        }
        // Must be assigned before the getLoadingView call below, which forces the factory to build
        // the view now rather than on first attach.
        this.loadingView$delegate = LazyKt.lazy((Function0<View>) (new LoadingViewFactory()));
        LazyKt.lazy((Function0<LayoutInflater>) (new InflaterHolder(context)));
        new ArrayList<>();

        this.viewRef = new SoftReference<>(getLoadingView());

    }
}
