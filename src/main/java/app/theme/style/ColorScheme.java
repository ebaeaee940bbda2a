/*
 * Immutable bundle of six int colours, each set once in the constructor.
 */
package app.theme.style;

/**
 * Colours an emoji cell is drawn with (UiHelper.getColorScheme).
 */
public final class ColorScheme {
    public final int background;
    public final int primary;
    public final int secondary;
    public final int accent;
    public final int highlight;
    public final int text;

    /**
     * All six parameters are ints, so two colours passed in swapped order still compile without
     * warning; check each call site against this parameter order.
     */
    public ColorScheme(int background, int primary, int secondary, int accent, int highlight, int text) {
        this.background = background;
        this.primary = primary;
        this.secondary = secondary;
        this.accent = accent;
        this.highlight = highlight;
        this.text = text;
    }
}
