/*
 * Keeps the order list's current page and starts a load coroutine for it. onRefresh loads with the
 * flag false, which resets to page 1, and onLoadMore loads with true, which moves to the next
 * page.
 */
package app.vip.presenter;

import app.vip.view.RefreshListener;
import app.core.ui.base.BasePresenter;

public class VipNotesPresenter extends BasePresenter implements RefreshListener {
    public int pageIndex = 1;

    public static final int getPageIndex(VipNotesPresenter presenter) {
        return presenter.pageIndex;
    }

    public static final void setPageIndex(VipNotesPresenter presenter, int pageIndex) {
        presenter.pageIndex = pageIndex;
    }

    @Override
    public void onRefresh() {
        loadOrderList(false);
    }

    public final void loadOrderList(final boolean z) {
        launch(new LoadOrderListCoroutine(z, this, null));
    }

    @Override
    public void onLoadMore() {
        loadOrderList(true);
    }
}
