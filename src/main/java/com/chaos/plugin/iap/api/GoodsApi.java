/*
 * Abstract base for goods operations: listing goods, VIP status, buying, free trials and named
 * custom actions, each reporting through an IAPCallback. Each method here throws
 * UnsupportedOperationException, so a subclass must override every operation it supports.
 */
package com.chaos.plugin.iap.api;

import androidx.annotation.Keep;

import org.json.JSONObject;

/**
 * Des: 商品API
 */
@Keep
public abstract class GoodsApi implements IAPCommonApi {

    public void godsList(JSONObject options, IAPCallback callback) {
        throw new UnsupportedOperationException(
                "GoodsApi.godsList() not implemented");
    }

    public void vipStatus(JSONObject options, IAPCallback callback) {
        throw new UnsupportedOperationException(
                "GoodsApi.vipStatus() not implemented");
    }

    /**
     * Unlike the other operations, the item comes as an int and extra parameters as a raw JSON
     * string rather than a JSONObject.
     */
    public void buyGoods(int shopItem, String jsonData, IAPCallback callback) {
        throw new UnsupportedOperationException(
                "GoodsApi.buyGoods() not implemented");
    }

    public void freeTrial(JSONObject options, IAPCallback callback) {
        throw new UnsupportedOperationException(
                "GoodsApi.freeTrial() not implemented");
    }

    public void customActions(String actionName, JSONObject options, IAPCallback callback) {
        throw new UnsupportedOperationException(
                "GoodsApi.customActions() not implemented");
    }

}
