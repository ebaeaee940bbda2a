/*
 * Draws a row of square page markers, one per page in the pager options, and uses the selected
 * drawable for the marker at the current index. Options, gap and drawables are all set from
 * outside. onDraw draws nothing until the options and both drawables are present. Each marker is
 * as wide as the view is tall, and the markers sit gap pixels apart, starting at the left edge.
 */
package account;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.text.style.TextStyle;

/**
 * Page indicator under the emoji pager: one drawable per page, the selected page drawn with
 * the selected drawable, spaced by the gap.
 */
public final class BarView extends View {
    private TextStyle options;
    private float gap;
    private Drawable normal;
    private Drawable selected;
    private int current;

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setIndicatorOptions(TextStyle options) {
        this.options = options;
    }

    public final TextStyle getIndicatorOptions() {
        return options;
    }

    public final void setIndicatorGap(float gap) {
        this.gap = gap;
    }

    public final void setDrawables(int normalRes, int selectedRes) {
        normal = ContextCompat.getDrawable(getContext(), normalRes);
        selected = ContextCompat.getDrawable(getContext(), selectedRes);
    }

    public final void refresh() {
        requestLayout();
        invalidate();
    }

    public final void onPageSelected(int position) {
        // There is no range check, so a position outside 0 to pageCount - 1 leaves every marker in
        // the normal drawable.
        current = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If any of the three is still null, for example before setDrawables runs, the view stays
        // blank.
        if (options == null || normal == null || selected == null) {
            return;
        }
        // Each cell is a square of the view's height. For example, height 20 and gap 8 put three
        // markers at left 0, 28 and 56, with the float sum cut to an int each time.
        int size = getHeight();
        float left = 0;
        for (int i = 0; i < options.getPageCount(); i++) {
            Drawable d = i == current ? selected : normal;
            d.setBounds((int) left, 0, (int) left + size, size);
            d.draw(canvas);
            left += size + gap;
        }
    }
}
