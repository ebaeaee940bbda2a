/*
 * Client for the VIP store endpoints. The signed calls (fetchOrders, submitOrder, fetchSession,
 * requestToken) sign a sorted parameter map, then hand ApiClient.post a URL built from
 * ConfigKeys.getBaseUrl(), a writer that fills the JSON body and a getter that parses the
 * response. The getters call back into the parse methods here, which check a response signature
 * with SignUtil where one is carried and read fields with org.json defaults for missing keys.
 * Goods groups live in the static groupCache keyed by group id and are looked up with
 * readPrefsKeyValue(). Every method that posts rethrows any failure unchanged.
 */
package app.compat;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

import app.auth.session.SessionManager;
import app.common.keys.ConfigKeys;
import app.network.api.ApiClient;
import app.network.api.Future;
import app.core.prefs.SharedPrefsHelper;
import app.util.Strings;

import app.common.AppContextHolder;
import common.storage.prefs.KeyValueStore;
import common.util.device.DeviceInfo;

import android.os.Build;

import com.data.GoodsExtra;
import com.data.VipGoods;
import com.data.VipGoodsGroup;
import com.data.VipOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VipApi {
    /**
     * Compared with the appKey argument in requestToken to choose the route.
     */
    public static final String sdkKey = Strings.resolve("");

    static {
        // Decoded at class load; the result is not kept.
        Strings.resolve("");
    }

    /**
     * Added to the params by requestToken only when extended is true and altValue is non-empty.
     */
    public static final String appChannel = Strings.resolve("");
    /**
     * Passed to KeyValueStore by readPrefsKeyValue.
     */
    public static final String prefsName = Strings.resolve("");
    /**
     * instance and INSTANCE refer to the same object; the getter classes reach the parsers through
     * instance.
     */
    public static final VipApi instance = new VipApi();
    public static final VipApi INSTANCE = instance;
    /**
     * Shared by parseGroupMap, which clears and refills it, CachedGroupsGetter, which reassigns
     * the reference, and loadGoodsGroups, which reads it as a cache; keys are group ids.
     */
    public static HashMap<String, List<VipGoodsGroup>> groupCache = new HashMap<>();

    /**
     * Null input gives an empty immutable list; entries that are not JSON objects are skipped, so
     * [order, 5, order] yields two orders.
     */
    public final List<VipOrder> parseOrders(JSONArray array) {
        if (array == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        } else {
            ArrayList<VipOrder> orders = new ArrayList<>();
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject obj = array.optJSONObject(index);
                if (obj != null) {
                    orders.add(parseOrder(obj));
                }
            }
            return orders;
        }
    }

    /**
     * Signs six values (an empty string, timestamp, nonce, token, page and page size) and gives
     * RequestWriter those same values, so the body carries what was signed; the response goes
     * through OrderPageGetter.
     */
    public final Future<VipOrder> fetchOrders(int page, int pageSize) {
        try {
            long timestamp = System.currentTimeMillis();
            String nonce = Strings.resolve("");
            String token = SessionManager.INSTANCE.getToken();
            // A missing session token is signed and sent as an empty string instead of failing.
            String safeToken = token == null ? "" : token;
            String signature = signParams(MapsKt.toSortedMap(
                MapsKt.mapOf(
                    TuplesKt.to(Strings.resolve(""), ""),
                    TuplesKt.to(Strings.resolve(""), String.valueOf(timestamp)),
                    TuplesKt.to(Strings.resolve(""), nonce),
                    TuplesKt.to(Strings.resolve(""), safeToken),
                    TuplesKt.to(Strings.resolve(""), String.valueOf(page)),
                    TuplesKt.to(Strings.resolve(""), String.valueOf(pageSize))
                )));
            return ApiClient.post(kotlin.jvm.internal.Intrinsics.stringPlus(ConfigKeys.getBaseUrl(), Strings.resolve("")),
                new RequestWriter("", timestamp, signature, nonce, safeToken, page, pageSize), OrderPageGetter.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Clears the shared cache first, so a non-array response leaves it empty, and the map returned
     * is that same shared object, not a copy. Each array object becomes one group in a
     * single-element list under its id; a repeated id keeps only the last group, and a missing id
     * becomes an empty-string key.
     */
    public final HashMap<String, List<VipGoodsGroup>> parseGroupMap(Object json) {
        groupCache.clear();
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject obj = array.optJSONObject(index);
                if (obj != null) {
                    String id = obj.optString(Strings.resolve(""));
                    ArrayList<VipGoodsGroup> groups = new ArrayList<>();
                    groups.add(parseGroup(obj));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, Strings.resolve(""));
                    groupCache.put(id, groups);
                }
            }
            return groupCache;
        } else {
            return groupCache;
        }
    }

    /**
     * Returns null for non-object input or a failed signature check; only on success does it
     * persist version and expire and clear the forced-valid flag, so a rejected response changes
     * no stored state.
     */
    public final VersionTimestamp parseSession(Object json) {
        VersionTimestamp result = null;
        if (json instanceof JSONObject) {
            JSONObject obj = (JSONObject) json;
            // Missing numbers read as 0 and are verified as the text "0", so an absent expire is
            // stored as 0 if the signature still matches.
            long timestamp = obj.optLong(Strings.resolve(""));
            String signature = obj.optString(Strings.resolve(""));
            int version = obj.optInt(Strings.resolve(""));
            long expire = obj.optLong(Strings.resolve(""));
            // Only accept the response when its signature matches.
            if (SignUtil.verify(MapsKt.toSortedMap(
                MapsKt.mapOf(
                    TuplesKt.to(Strings.resolve(""), String.valueOf(timestamp)),
                    TuplesKt.to(Strings.resolve(""), String.valueOf(version)),
                    TuplesKt.to(Strings.resolve(""), String.valueOf(expire))
                )), Strings.resolve(""), signature)) {
                // Both values are saved before the result is built, so later preference reads see
                // them even if the caller drops the result.
                SharedPrefsHelper.putInt(Strings.resolve(""), AppContextHolder.getAppContext(), Strings.resolve(""), version);
                SharedPrefsHelper.putLong(Strings.resolve(""), AppContextHolder.getAppContext(), Strings.resolve(""), expire);
                SessionManager.INSTANCE.setForceValid(false);
                result = new VersionTimestamp(version, expire);
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * No signature is checked here, unlike the other response parsers; missing fields fall back to
     * empty strings, false and 0, and non-object input returns null.
     */
    public final AccessToken parseVoucher(Object json) {
        if (json instanceof JSONObject) {
            JSONObject obj = (JSONObject) json;
            String token = obj.optString(Strings.resolve(""));
            boolean useProxy = obj.optBoolean(Strings.resolve(""));
            long expiresAt = obj.optLong(Strings.resolve(""));
            String refreshToken = obj.optString(Strings.resolve(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(token, Strings.resolve(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(refreshToken, Strings.resolve(""));
            return new AccessToken(token, useProxy, expiresAt, refreshToken);
        } else {
            return null;
        }
    }

    /**
     * Signs only timestamp, nonce and token; the order details go into the body through
     * OrderRequestWriter without being signed. The token is also appended to the URL after the
     * route, as an empty string when the session has none.
     */
    public final AccessToken submitOrder(VipOrder order, String goodsId, String skuId, String payChannel, int quantity, String extra) {
        try {
            // Null arguments fail here, before any time or token is read.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, Strings.resolve(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goodsId, Strings.resolve(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skuId, Strings.resolve(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payChannel, Strings.resolve(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extra, Strings.resolve(""));
            long timestamp = System.currentTimeMillis();
            String nonce = Strings.resolve("");
            String token = SessionManager.INSTANCE.getToken();
            if (token == null) {
                token = "";
            }
            String signature = signParams(MapsKt.toSortedMap(
                MapsKt.mapOf(
                    TuplesKt.to(Strings.resolve(""), String.valueOf(timestamp)),
                    TuplesKt.to(Strings.resolve(""), nonce),
                    TuplesKt.to(Strings.resolve(""), token)
                )));
            return ApiClient.post(ConfigKeys.getBaseUrl() + Strings.resolve("") + token,
                new OrderRequestWriter(timestamp, signature, nonce, order, goodsId, skuId, payChannel, quantity, extra),
                VoucherGetter.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a page only when total and hasMore verify against the signature; total is used just
     * for the check and is not stored. Items come from parseOrders, so a missing array gives an
     * empty list, while a failed check or non-object input gives null.
     */
    public final Future<VipOrder> parseOrderPage(Object json) {
        Future<VipOrder> orderPage = null;
        if (json instanceof JSONObject) {
            JSONObject obj = (JSONObject) json;
            long total = obj.optLong(Strings.resolve(""));
            boolean hasMore = obj.optBoolean(Strings.resolve(""));
            String signature = obj.optString(Strings.resolve(""));
            if (SignUtil.verify(MapsKt.toSortedMap(
                MapsKt.mapOf(
                    TuplesKt.to(Strings.resolve(""), String.valueOf(total)),
                    TuplesKt.to(Strings.resolve(""), String.valueOf(hasMore))
                )), Strings.resolve(""), signature)) {
                orderPage = new Future<>();
                orderPage.setHasMore(hasMore);
                orderPage.setItems(instance.parseOrders(obj.optJSONArray(Strings.resolve(""))));
            }
        }
        return orderPage;
    }

    /**
     * Serves from groupCache only when it is non-empty and holds an entry for the current stored
     * key; otherwise it posts and lets CachedGroupsGetter rebuild the whole cache, whose lookup
     * gives null if the key is still absent.
     */
    public final List<VipGoodsGroup> loadGoodsGroups() {
        try {
            if (!groupCache.isEmpty()) {
                List<VipGoodsGroup> cached = groupCache.get(readPrefsKeyValue());
                if (cached != null) {
                    return cached;
                }
            }
            return ApiClient.post(kotlin.jvm.internal.Intrinsics.stringPlus(ConfigKeys.getBaseUrl(), Strings.resolve("")),
                FlagWriter.INSTANCE, CachedGroupsGetter.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns the channel id only when timestamp and channel id verify against the signature; a
     * missing channel id is verified as an empty string, and non-object input or a mismatch
     * returns null.
     */
    public final String parseToken(Object json) {
        String result = null;
        if (json instanceof JSONObject) {
            JSONObject obj = (JSONObject) json;
            long timestamp = obj.optLong(Strings.resolve(""));
            String signature = obj.optString(Strings.resolve(""));
            String channelId = obj.optString(Strings.resolve(""));
            if (SignUtil.verify(MapsKt.toSortedMap(
                MapsKt.mapOf(
                    TuplesKt.to(Strings.resolve(""), String.valueOf(timestamp)),
                    TuplesKt.to(Strings.resolve(""), channelId.toString())
                )), Strings.resolve(""), signature)) {
                result = channelId;
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Null input gives an empty mutable list, unlike parseOrders and parseGoodsList. Each element
     * goes through optString, so numbers come back as text, e.g. [1, "a"] yields "1" and "a".
     */
    public final List<String> parseStrings(JSONArray array) {
        ArrayList<String> result = new ArrayList<>();
        if (array != null) {
            int length = array.length();
            for (int index = 0; index < length; index++) {
                String optString = array.optString(index);
                if (optString != null) {
                    result.add(optString);
                }
            }
        }
        return result;
    }

    /**
     * Returns null without any request when no user is logged in. The signature covers only nonce
     * and timestamp; the token travels in the URL, empty when the session has none.
     */
    public final VersionTimestamp fetchSession() {
        try {
            if (!SessionManager.INSTANCE.isLoggedIn()) {
                return null;
            }
            String nonce = Strings.resolve("");
            long timestamp = System.currentTimeMillis();
            String token = SessionManager.INSTANCE.getToken();
            String safeToken = token == null ? "" : token;
            String signature = signParams(MapsKt.toSortedMap(
                MapsKt.mapOf(
                    TuplesKt.to(Strings.resolve(""), nonce),
                    TuplesKt.to(Strings.resolve(""), String.valueOf(timestamp))
                )));
            return ApiClient.post(ConfigKeys.getBaseUrl() + Strings.resolve("") + safeToken,
                new SignedBodyWriter(timestamp, signature, nonce), SessionGetter.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Used as the groupCache lookup key and written into the bodies of RequestWriter and
     * SignedBodyWriter, so each sees the stored value at the moment it runs.
     */
    public final String readPrefsKeyValue() {
        return KeyValueStore.INSTANCE.getString(Strings.resolve(""), prefsName);
    }

    /**
     * Goods come from parseGoodsList, so a group without a goods array gets an empty list; a goods
     * entry lacking its extra object makes the whole group fail.
     */
    public final VipGoodsGroup parseGroup(JSONObject json) {
        String id = json.optString(Strings.resolve(""));
        String name = json.optString(Strings.resolve(""));
        List<VipGoods> goodsList = parseGoodsList(json.optJSONArray(Strings.resolve("")));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, Strings.resolve(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, Strings.resolve(""));
        return new VipGoodsGroup(id, name, goodsList);
    }

    /**
     * Only the sub text and sub colour have explicit fallbacks; any other missing string becomes
     * empty through optString.
     */
    public final GoodsExtra parseGoodsExtra(JSONObject json) {
        String label = json.optString(Strings.resolve(""));
        String colorHex = json.optString(Strings.resolve(""));
        String borderHex = json.optString(Strings.resolve(""));
        String bgHex = json.optString(Strings.resolve(""));
        String margin = json.optString(Strings.resolve(""));
        String marginRight = json.optString(Strings.resolve(""));
        String price = json.optString(Strings.resolve(""));
        String shadowHex = json.optString(Strings.resolve(""));
        String textHex = json.optString(Strings.resolve(""));
        String subText = json.optString(Strings.resolve(""), Strings.resolve(""));
        String subColor = json.optString(Strings.resolve(""), Strings.resolve(""));
        String subUnderline = json.optString(Strings.resolve(""));
        String subTilt = json.optString(Strings.resolve(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, Strings.resolve(""));
        return new GoodsExtra(label, colorHex, borderHex, bgHex, shadowHex, margin, marginRight, price, textHex, subText, subColor, subUnderline, subTilt);
    }

    /**
     * Builds a mutable params map of nonce, token, path and current time; when extended is true it
     * adds two more entries, altValue with appChannel if altValue is non-empty, otherwise path
     * with appKey. An added key equal to a base key replaces that value.
     */
    public final String requestToken(String path, String appKey, boolean extended, String altValue) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, Strings.resolve(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appKey, Strings.resolve(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(altValue, Strings.resolve(""));
            String nonce = Strings.resolve("");
            String token = SessionManager.INSTANCE.getToken();
            if (token == null) {
                token = "";
            }
            kotlin.Pair[] pairs = new kotlin.Pair[4];
            pairs[0] = TuplesKt.to(Strings.resolve(""), nonce);
            pairs[1] = TuplesKt.to(Strings.resolve(""), token);
            pairs[2] = TuplesKt.to(Strings.resolve(""), path);
            pairs[3] = TuplesKt.to(Strings.resolve(""), String.valueOf(System.currentTimeMillis()));
            Map params = MapsKt.mutableMapOf(pairs);
            if (extended) {
                if (altValue.length() > 0) {
                    params.put(Strings.resolve(""), altValue);
                    params.put(Strings.resolve(""), appChannel);
                } else {
                    params.put(Strings.resolve(""), path);
                    params.put(Strings.resolve(""), appKey);
                }
            }
            MapsKt.toSortedMap(params);
            // Device details go into the body as a nested object but are not part of the signed
            // params.
            JSONObject deviceInfo = new JSONObject();
            // A null id from DeviceInfo is written as an empty string, so both id keys are present
            // in the device object.
            String primaryId = DeviceInfo.getPrimaryId(AppContextHolder.getAppContext());
            deviceInfo.put(Strings.resolve(""), primaryId == null ? "" : primaryId);
            String secondaryId = DeviceInfo.getSecondaryId(AppContextHolder.getAppContext());
            deviceInfo.put(Strings.resolve(""), secondaryId != null ? secondaryId : "");
            deviceInfo.put(Strings.resolve(""), 1);
            deviceInfo.put(Strings.resolve(""), Strings.resolve(""));
            deviceInfo.put(Strings.resolve(""), Build.MODEL);
            deviceInfo.put(Strings.resolve(""), Strings.resolve(""));
            // The same params map object that is signed here is handed to ParamsWriter, which
            // copies its entries into the body.
            String signature = signParams(params);
            // Three routes: appKey equal to sdkKey with extended true and empty altValue takes the
            // first; the same call with altValue "x" takes the second; extended false takes the
            // third whatever appKey is.
            String route = kotlin.jvm.internal.Intrinsics.areEqual(appKey, sdkKey) && extended && altValue.length() == 0
                ? Strings.resolve("")
                : extended ? Strings.resolve("")
                : Strings.resolve("");
            return ApiClient.post(kotlin.jvm.internal.Intrinsics.stringPlus(ConfigKeys.getBaseUrl(), route),
                new ParamsWriter(nonce, signature, token, appKey, path, deviceInfo, params), TokenGetter.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Callers pass the resulting signature to their writers as is, even when it is null; errors
     * that are not Exceptions still propagate.
     */
    public final String signParams(Map<String, String> params) {
        String signature = null;
        try {
            signature = SignUtil.sign(params, Strings.resolve(""));
        } catch (Exception e) {
            // A failed signing leaves the signature null.
        }
        return signature;
    }

    /**
     * Static bridges that let the getter classes reach the instance parsers.
     */
    public static final VersionTimestamp sessionFrom(VipApi api, Object json) {
        return api.parseSession(json);
    }

    public static final AccessToken voucherFrom(VipApi api, Object json) {
        return api.parseVoucher(json);
    }

    public static final Future orderPageFrom(VipApi api, Object json) {
        return api.parseOrderPage(json);
    }

    /**
     * Read by CachedGroupsGetter after it reassigns the reference with setGroupCache.
     */
    public static final HashMap getGroupCache() {
        return groupCache;
    }
    public static final void setGroupCache(HashMap p0) {
        groupCache = p0;
    }
    /**
     * Missing strings become empty and missing numbers 0, so a bare {} still yields an order with
     * empty ids and zero amounts.
     */
    public final VipOrder parseOrder(JSONObject json) {
        String orderId = json.optString(Strings.resolve("")); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(orderId, Strings.resolve(""));
        String channelId = json.optString(Strings.resolve("")); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(channelId, Strings.resolve(""));
        int statusCode = json.optInt(Strings.resolve(""));
        long amount = json.optLong(Strings.resolve(""));
        long timestamp = json.optLong(Strings.resolve(""));
        long expire = json.optLong(Strings.resolve(""));
        String currency = json.optString(Strings.resolve("")); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currency, Strings.resolve(""));
        String discountAmount = json.optString(Strings.resolve("")); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(discountAmount, Strings.resolve(""));
        String payCurrency = json.optString(Strings.resolve("")); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(payCurrency, Strings.resolve(""));
        return new VipOrder(orderId, channelId, statusCode, amount, timestamp, expire, currency, discountAmount, payCurrency);
    }

    /**
     * The nested extra object is required: when absent, optJSONObject returns null and the
     * not-null check throws, aborting the whole list in parseGoodsList. Both string lists go
     * through parseStrings and are empty when their arrays are missing.
     */
    public final VipGoods parseGoods(JSONObject json) {
        String goodsId = json.optString(Strings.resolve("")); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(goodsId, Strings.resolve(""));
        String title = json.optString(Strings.resolve("")); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, Strings.resolve(""));
        String cover = json.optString(Strings.resolve("")); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cover, Strings.resolve(""));
        String cornerMark = json.optString(Strings.resolve("")); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cornerMark, Strings.resolve(""));
        String skuId = json.optString(Strings.resolve("")); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(skuId, Strings.resolve(""));
        String type = json.optString(Strings.resolve("")); kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, Strings.resolve(""));
        int price = json.optInt(Strings.resolve(""));
        int imageWidth = json.optInt(Strings.resolve(""));
        List<String> supportedChannels = parseStrings(json.optJSONArray(Strings.resolve("")));
        List<String> tags = parseStrings(json.optJSONArray(Strings.resolve("")));
        JSONObject extraJson = json.optJSONObject(Strings.resolve(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(extraJson, Strings.resolve(""));
        GoodsExtra extra = parseGoodsExtra(extraJson);
        return new VipGoods(goodsId, title, cover, cornerMark, skuId, type, price, imageWidth, supportedChannels, tags, extra);
    }

    /**
     * Same shape as parseOrders: null gives an empty immutable list and non-object entries are
     * skipped.
     */
    public final List<VipGoods> parseGoodsList(JSONArray array) {
        if (array == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        } else {
            ArrayList<VipGoods> goods = new ArrayList<>();
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject obj = array.optJSONObject(index);
                if (obj != null) {
                    goods.add(parseGoods(obj));
                }
            }
            return goods;
        }
    }

    /**
     * Bridges for TokenGetter and CachedGroupsGetter, calling the instance parsers on the given
     * object.
     */
    public static final String tokenFrom(VipApi api, Object json) {
        return api.parseToken(json);
    }

    public static final HashMap groupCacheFrom(VipApi api, Object json) {
        return api.parseGroupMap(json);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
