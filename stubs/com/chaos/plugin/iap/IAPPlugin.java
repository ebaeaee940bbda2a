package com.chaos.plugin.iap;

import com.chaos.plugin.iap.api.GoodsApi;

import org.json.JSONObject;

import app.web.js.bridge.plugin.PluginBridge;

/**
 * Stand-in for the maker's IAP web plugin: hands the page's goods calls to the registered
 * {@link GoodsApi} and returns its result as JSON.
 */
public class IAPPlugin {

    private static GoodsApi api;

    public static void registerApi(GoodsApi goodsApi) {
        api = goodsApi;
    }

    public void godsList(JSONObject payload, PluginBridge.Callback callback) {
        api.godsList(payload, result -> callback.onResult(result.toJsonString()));
    }

    public void buyGoods(JSONObject payload, PluginBridge.Callback callback) {
        api.buyGoods(payload.optInt("index"), payload.optString("sku"), result -> callback.onResult(result.toJsonString()));
    }
}
