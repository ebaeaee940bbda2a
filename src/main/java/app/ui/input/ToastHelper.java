/*
 * Instance front end over ToastUtils.showWithGravity. Each method rejects null arguments and
 * passes to the more general one: resource id to string, string to centered, and centered to
 * showToast with Gravity.CENTER and zero offsets.
 */
package app.ui.input;

import android.content.Context;
import android.view.Gravity;

import kotlin.jvm.internal.Intrinsics;
import app.util.Strings;

/**
 * Toast提示助手
 */
public final class ToastHelper {

    public static final ToastHelper instance = new ToastHelper();

    /**
     * 显示普通提示
     */
    public final void showToast(Context context, String text, int gravity, int xOffset, int yOffset) {
        Intrinsics.checkNotNullParameter(context, Strings.lookup(""));
        Intrinsics.checkNotNullParameter(text, Strings.lookup(""));
        // ToastUtils drops empty text silently, so an empty string passes the null checks here but
        // shows nothing.
        ToastUtils.showWithGravity(context, text, gravity, xOffset, yOffset);
    }

    /**
     * 居中提示
     */
    public final void showCenteredToast(Context context, String text) {
        Intrinsics.checkNotNullParameter(context, Strings.lookup(""));
        Intrinsics.checkNotNullParameter(text, Strings.lookup(""));
        showToast(context, text, Gravity.CENTER, 0, 0);
    }

    /**
     * 资源ID，显示居中提示
     */
    public final void showCenteredToastRes(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, Strings.lookup(""));
        // An unknown resource id makes getString throw Resources.NotFoundException before any
        // toast code runs.
        String text = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, Strings.lookup(""));
        showCenteredToast(context, text);
    }
}
