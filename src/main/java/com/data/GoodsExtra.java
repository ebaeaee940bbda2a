/*
 * Holds thirteen display strings for one goods entry, set once in the constructor and never
 * changed. Only three of them have getters, and each returns its field under a different name.
 */
package com.data;

/** Display extras of a VIP goods (VipApi.parseGoodsExtra). */
public final class GoodsExtra {
    private final String label;
    private final String colorHex;
    private final String borderHex;
    private final String bgHex;
    private final String shadowHex;
    private final String margin;
    private final String marginRight;
    private final String price;
    private final String textHex;
    private final String subText;
    private final String subColor;
    private final String subUnderline;
    private final String subTilt;

    /**
     * Every parameter is a String, so a swapped pair of arguments still compiles; the argument
     * order must follow the field order exactly.
     */
    public GoodsExtra(String label, String colorHex, String borderHex, String bgHex, String shadowHex, String margin, String marginRight, String price, String textHex, String subText, String subColor, String subUnderline, String subTilt) {
        this.label = label;
        this.colorHex = colorHex;
        this.borderHex = borderHex;
        this.bgHex = bgHex;
        this.shadowHex = shadowHex;
        this.margin = margin;
        this.marginRight = marginRight;
        this.price = price;
        this.textHex = textHex;
        this.subText = subText;
        this.subColor = subColor;
        this.subUnderline = subUnderline;
        this.subTilt = subTilt;
    }

    // The keys VipApi reads these from are blank, so which three fields they are is a reading of the
    // parse order (the three read between bgHex and shadowHex).
    public final String getPosition() {
        return this.margin;
    }

    /**
     * Returns the marginRight field, which holds whatever value the parser placed in that slot.
     */
    public final String getBindGoodsId() {
        return this.marginRight;
    }

    /**
     * Returns the price field as unparsed text.
     */
    public final String getUnitSuffix() {
        return this.price;
    }
}
