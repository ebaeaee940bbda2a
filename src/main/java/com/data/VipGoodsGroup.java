/*
 * Pairs a group id and name with the goods in the group. The list is returned as stored, so
 * callers share it with the group.
 */
package com.data;

import java.util.List;

/** A group of VIP goods (VipApi.parseGroup). */
public final class VipGoodsGroup {
    private final String id;
    private final String name;
    private final List<VipGoods> goodsList;

    public VipGoodsGroup(String id, String name, List<VipGoods> goodsList) {
        this.id = id;
        this.name = name;
        this.goodsList = goodsList;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<VipGoods> getGoodsList() {
        return this.goodsList;
    }
}
