/*
 * Drives FeedbackActivity's VIP goods page against a BackendRule server. One test waits for the
 * goods request and the empty list, one runs a payment through the presenter and checks the unpaid
 * outcome, and one closes the page. waitFor polls a condition while running the main looper,
 * because replies are handled through the main looper and the test thread must pump it to see
 * their effects.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.gallery.BaseVipGoodsFragment;
import app.util.ViewIds;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.backend.BackendRule;

/** The VIP purchase page (FeedbackActivity) against the backend and billing stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchasePageTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own BackendRule. Its
     * backend's requests() list records what the app sent.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 400 times with 25 ms sleeps, about 10 seconds in all, and idles the main
        // looper each round so posted callbacks run. The final assertion fails the test if the
        // condition never became true.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private BaseVipGoodsFragment openPage() {
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        // navigator is the page fragment; the tests reach its cached views and its presenter
        // through it.
        return controller.get().navigator;
    }

    @Test
    public void goodsRequestReachesTheBackendAndItsEmptyReplyShowsTheFailurePanel() throws Exception {
        BaseVipGoodsFragment page = openPage();
        View failed = page.findViewCached(ViewIds.llGoodsFailed);
        // The reply holds no goods under the blank keys, so the page lists none and shows the failure panel.
        waitFor(() -> !server.backend.requests().isEmpty() && failed.getVisibility() == View.VISIBLE);
        RecyclerView goods = (RecyclerView) page.findViewCached(ViewIds.rvGoods);
        // Zero adapter items confirms that nothing was bound from the reply.
        assertEquals(0, goods.getAdapter().getItemCount());
    }

    @Test
    public void buyEndsUnpaid() throws Exception {
        BaseVipGoodsFragment page = openPage();
        // The amount 52 and "vip-month" are passed as given. The test then only watches
        // isPayPending until the presenter settles.
        page.presenter.pay(52, "vip-month");
        waitFor(() -> !page.presenter.isPayPending());
        assertFalse(page.presenter.isPaySucceeded());
        // The toast is compared with the app's own string resource, so the test follows whatever
        // text that resource holds.
        assertEquals(page.getString(com.ai.app.R.string.vip_pay_unpaid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingWithoutSignInLeavesThePageWithoutTheOffer() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // With no signed-in user, tapping close must finish the activity and leave navigator with
        // no dialog.
        activity.navigator.findViewCached(ViewIds.ivClose).performClick();
        assertTrue(activity.isFinishing());
        assertNull(activity.navigator.getDialog());
    }
}
