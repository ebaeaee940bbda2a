/*
 * Holds mutable drawing values for a styled text box, read and written through plain getters and
 * setters with no checks or derived values. The constructor fills padding and corner radius in
 * pixels and parses two colors, while stroke, fill and page count keep Java's default of zero
 * until set.
 */
package app.ui.text.style;

import app.ui.text.dimen.DensityUtils;
import app.util.Strings;

import android.graphics.Color;

/**
 * Style values: colors, stroke, corner radius, padding and gravity. Padding and
 * corner radius default to 8dp.
 */
public final class TextStyle {
    public int backgroundColor;

    public int textColor;

    public int gravity;

    public float strokeWidth;

    public int strokeColor;

    public int fillColor;

    public float cornerRadius;

    public float horizontalPadding;

    public float verticalPadding;

    public int pageCount;

    public TextStyle() {
        // DensityUtils.toPx rounds to a whole pixel before the result widens to float: at a
        // density of 1.33, 8dp gives 10.64 plus 0.5, truncated to 11, stored as 11.0.
        float defaultPx = DensityUtils.toPx(8.0F);
        this.horizontalPadding = defaultPx;
        this.verticalPadding = defaultPx;
        this.cornerRadius = defaultPx;
        // Color.parseColor throws IllegalArgumentException when the looked-up string is not a
        // color it can parse, so construction fails in that case.
        this.backgroundColor = Color.parseColor(Strings.lookup(""));
        this.textColor = Color.parseColor(Strings.lookup(""));
        this.gravity = 0;
    }

    public final float getVerticalPadding() {
        return verticalPadding;
    }

    public final int getGravity() {
        return gravity;
    }

    public final void setIconSize(int size) {
    }

    public final void setFillColor(int value) {
        fillColor = value;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setStrokeColor(int value) {
        strokeColor = value;
    }

    public final void setGravity(int value) {
        gravity = value;
    }

    public final int getFillColor() {
        return fillColor;
    }

    public final void setStrokeWidth(float value) {
        strokeWidth = value;
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final float getHorizontalPadding() {
        return horizontalPadding;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final void setShadowRadius(float value) {
    }

    public final int getStrokeColor() {
        return strokeColor;
    }

    public final void setPageCount(int value) {
        pageCount = value;
    }

    public final int getPageCount() {
        return pageCount;
    }

    /**
     * Both values are stored as given with no dp conversion, so callers pass pixels to match the
     * constructor's defaults.
     */
    public final void setPadding(float horizontal, float vertical) {
        horizontalPadding = horizontal;
        verticalPadding = vertical;
    }
}
