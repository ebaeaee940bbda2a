/*
 * Fills the body of the order submission made by VipApi.submitOrder. The constructor captures the
 * signed timestamp, signature and nonce with the order and purchase details, and invoke writes
 * them into the JSONObject it is given. A new writer is built per request because the captured
 * values differ each time.
 */
package app.compat;

import kotlin.Unit;

import com.data.VipOrder;

import org.json.JSONObject;

public final class OrderRequestWriter extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public final VipOrder order;
    public final String extra;
    public final String signature;
    public final String nonce;
    public final int quantity;
    public final String payChannel;
    public final String skuId;
    public final String goodsId;
    public final long timestamp;
    /**
     * Argument order differs from field declaration order: timestamp, signature, nonce, order,
     * goodsId, skuId, payChannel, quantity, extra; several are plain strings, so a swapped
     * argument compiles silently.
     */
    public OrderRequestWriter(long j, String str, String str2, VipOrder vipOrder, String str3, String str4, String str5, int i, String str6) {
        super(1);
        this.timestamp = j;
        this.signature = str;
        this.nonce = str2;
        this.order = vipOrder;
        this.goodsId = str3;
        this.skuId = str4;
        this.payChannel = str5;
        this.quantity = i;
        this.extra = str6;
    }
    @Override
    public final Unit invoke(Object json) {
        JSONObject json2 = (JSONObject) json;
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json2, app.util.Strings.resolve(""));
            json2.put(app.util.Strings.resolve(""), this.timestamp);
            json2.put(app.util.Strings.resolve(""), this.signature);
            json2.put(app.util.Strings.resolve(""), this.nonce);
            // Channel id and order id are read from the order only when the body is written, so
            // the order must be non-null; submitOrder checks this before building the writer.
            json2.put(app.util.Strings.resolve(""), this.order.getChannelId());
            json2.put(app.util.Strings.resolve(""), this.order.getOrderId());
            json2.put(app.util.Strings.resolve(""), this.goodsId);
            json2.put(app.util.Strings.resolve(""), this.skuId);
            json2.put(app.util.Strings.resolve(""), this.payChannel);
            json2.put(app.util.Strings.resolve(""), this.quantity);
            json2.put(app.util.Strings.resolve(""), 6);
            json2.put(app.util.Strings.resolve(""), this.extra);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Exceptions from put or the not-null check leave invoke unchanged, so callers see the
            // original type.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
