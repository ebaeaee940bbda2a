/*
 * Clickable overlay that inflates a circular progress layout into itself and is toggled with show
 * and hide.
 */
package account;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.ai.app.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public final class LoadingView
extends FrameLayout {
    // Bits 2 and 4 of mask select the default values for attrs and defStyleAttr
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void hide() {
        // GONE also frees the space it took in the layout.
        this.setVisibility(View.GONE);
    }

    public final void show() {
        // Clears any tag set on the view before it shows again.
        this.setTag(null);
        this.setVisibility(View.VISIBLE);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_loading_circle_progressbar, this);
        // Being clickable, it consumes touches so views beneath it can't be tapped while it shows.
        this.setClickable(true);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        // Mask 4 swaps defStyleAttr for 0 and keeps attrs, as needed by the two-argument
        // constructor used for inflation from XML.
        this(context, attrs, 0, 4, null);
    }
}
