// Stand-in for the payment (billing) SDK the VIP purchase, renewal and refund go to, which can't
// be had. It answers unpaid: every purchase ends UNPAID and a refund finds no paid order.
package pay.billing;

import android.content.Context;

public final class Billing {

    public enum Result { PAID, UNPAID }

    private Billing() {
    }

    /** Buys {@code goodsId} with pay type {@code payType}; the answer is UNPAID. */
    public static Result pay(Context context, int payType, String goodsId) {
        return Result.UNPAID;
    }

    /** Asks for a refund of the last order; this stand-in holds no paid order, so it refuses. */
    public static boolean refund(Context context) {
        return false;
    }
}
