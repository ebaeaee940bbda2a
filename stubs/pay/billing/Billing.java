// Stand-in for the payment (billing) SDK the VIP purchase, renewal, refund and the web page's IAP
// plugin go to, which can't be had. It answers unpaid: every purchase ends UNPAID and a refund finds
// no paid order. Only a test's own call to setPaidForTest(true) makes purchases answer PAID.
package pay.billing;

import android.content.Context;

public final class Billing {

    public enum Result { PAID, UNPAID }

    private static volatile boolean paidForTest;

    private Billing() {
    }

    /** For tests only: makes later purchases answer PAID (or UNPAID again). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Buys {@code goodsId} with pay type {@code payType}; without a test's call the answer is UNPAID. */
    public static Result pay(Context context, int payType, String goodsId) {
        return paidForTest ? Result.PAID : Result.UNPAID;
    }

    /** Asks for a refund of the last order; this stand-in holds no paid order, so it refuses. */
    public static boolean refund(Context context) {
        return false;
    }
}
