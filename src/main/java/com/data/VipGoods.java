/*
 * Holds one goods entry that cannot change after construction, with a nested GoodsExtra for
 * display and lists of channels and tags. Only the id, title, type, extra and price are exposed.
 * The price is kept as an int and becomes text when read.
 */
package com.data;

import java.util.List;

/** One VIP goods (VipApi.parseGoods). The price is read as an int; callers parse getPrice() as text. */
public final class VipGoods {
    private final String goodsId;
    private final String title;
    private final String cover;
    private final String cornerMark;
    private final String skuId;
    private final String type;
    private final int price;
    private final int imageWidth;
    private final List<String> supportedChannels;
    private final List<String> tags;
    private final GoodsExtra extra;

    public VipGoods(String goodsId, String title, String cover, String cornerMark, String skuId, String type, int price, int imageWidth, List<String> supportedChannels, List<String> tags, GoodsExtra extra) {
        this.goodsId = goodsId;
        this.title = title;
        this.cover = cover;
        this.cornerMark = cornerMark;
        this.skuId = skuId;
        this.type = type;
        this.price = price;
        this.imageWidth = imageWidth;
        // The lists are kept by reference, so whoever still holds them can change what this object
        // holds.
        this.supportedChannels = supportedChannels;
        this.tags = tags;
        this.extra = extra;
    }

    public final String getGoodsId() {
        return this.goodsId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final GoodsExtra getExtra() {
        return this.extra;
    }

    public final String getPrice() {
        // String.valueOf gives the plain decimal form: a price of 1999 reads as "1999", and a
        // negative price keeps its minus sign.
        return String.valueOf(this.price);
    }
}
