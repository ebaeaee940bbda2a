/*
 * Refreshes the order list only for a signed-in session and turns a click on an order into a
 * launch of the purchase page.
 */
package app.core.vip.order.presenter;

import android.app.Activity;

import app.auth.session.SessionManager;
import app.core.feature.vip.PurchaseLauncher;
import app.vip.presenter.VipNotesPresenter;
import app.vip.view.NotesView;
import app.vip.view.OrderItemListener;

import com.data.VipOrder;

/** The web order page's presenter: tells the page the sign-in state and pages the orders to it. */
public final class VipOrderPresenter extends VipNotesPresenter implements OrderItemListener {

    @Override
    public void onRefresh() {
        // The loading flag mirrors the session: when signed out it turns loading off and skips the
        // fetch, because super.onRefresh runs only when signed in.
        boolean signedIn = SessionManager.INSTANCE.isSessionValid();
        if (getView() instanceof NotesView) {
            ((NotesView) getView()).setLoading(signedIn);
        }
        if (signedIn) {
            super.onRefresh();
        }
    }

    /** An order the page asks to renew opens the purchase page. */
    @Override
    public void onOrderClick(VipOrder vipOrder, String orderNo, String purchaseDate, String imagePath, int index, String extra) {
        // None of the click's arguments are used; the purchase page opens only when the view's
        // context is an Activity, and otherwise the click does nothing.
        if (getView() != null && getView().getContext2() instanceof Activity) {
            PurchaseLauncher.launch((Activity) getView().getContext2(), null, false, false, null);
        }
    }
}
