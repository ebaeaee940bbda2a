/*
 * Drives the VIP order list activity against the backend from BackendRule and checks the paging
 * between the presenter and the list adapter. Opening the screen fetches page 1. The first test
 * then feeds a page of orders through onOrdersLoaded, scrolls to the footer and simulates a drag
 * followed by idle so the list asks for page 2. The second test records the adapter's
 * notifications for a load-more to check their kind, order and positions.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewIds;
import app.vip.presenter.VipNotesPresenter;

import com.data.VipOrder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.backend.BackendRule;

/** The VIP order list: page 1 on open, page 2 on load-more. */
@RunWith(RobolectricTestRunner.class)
public class VipOrderListTest {
    /**
     * The rule gives each test its own backend, whose recorded requests count the fetches.
     */
    @Rule
    public final BackendRule server = new BackendRule();

    @Test
    public void openFetchesPageOneAndLoadMoreFetchesPageTwo() throws Exception {
        VipOrderListActivity activity = Robolectric.buildActivity(VipOrderListActivity.class).setup().visible().get();
        VipNotesPresenter presenter = (VipNotesPresenter) activity.presenter;
        // The test waits for exactly one request and for the spinner to be gone, so the first load
        // has finished before the page index is read.
        VipPurchasePageTest.waitFor(() -> server.backend.requests().size() == 1
                && activity.findCachedView(ViewIds.circle_progress_bar).getVisibility() == View.GONE);
        assertEquals(1, VipNotesPresenter.getPageIndex(presenter));

        // The backend's reply carries no orders under the blank keys, so the first page is handed to
        // the screen as the presenter hands it: ten orders and more to come.
        List<VipOrder> page = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            page.add(new VipOrder("order-" + i, "c", 1, 990, 1700000000000L, 0, "CNY", "", "CNY"));
        }
        // Ten orders plus one footer row give the 11 adapter items counted below.
        activity.onOrdersLoaded(false, true, page);
        RecyclerView list = (RecyclerView) activity.findCachedView(ViewIds.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, list.getAdapter().getItemCount());

        // Scrolling to the footer at position 10 and laying out at 480 by 800 puts the last row on
        // screen before the scroll state changes.
        list.scrollToPosition(10);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // setScrollState is private and is reached by reflection. Setting dragging and then idle
        // delivers a change to the idle state, as the end of a real scroll would, without any
        // touch events.
        Method setScrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        setScrollState.setAccessible(true);
        setScrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        setScrollState.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        // One main-thread task at a time: the index is seen before the failed reply's turn hands it back.
        for (int i = 0; i < 1000 && VipNotesPresenter.getPageIndex(presenter) != 2; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(2, VipNotesPresenter.getPageIndex(presenter));
        // A second recorded request confirms that page 2 was actually fetched.
        VipPurchasePageTest.waitFor(() -> server.backend.requests().size() == 2);
        // A load-more reply with no further pages: 20 orders plus the footer make 21 items.
        activity.onOrdersLoaded(true, false, page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreReportsTheNextPageAsInsertedBeforeTheFooter() throws Exception {
        VipOrderListActivity activity = Robolectric.buildActivity(VipOrderListActivity.class).setup().visible().get();
        // Only the spinner is awaited here; the request count plays no part in this test.
        VipPurchasePageTest.waitFor(() -> activity.findCachedView(ViewIds.circle_progress_bar).getVisibility() == View.GONE);
        List<VipOrder> page = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            page.add(new VipOrder("order-" + i, "c", 1, 990, 1700000000000L, 0, "CNY", "", "CNY"));
        }
        activity.onOrdersLoaded(false, true, page);
        RecyclerView list = (RecyclerView) activity.findCachedView(ViewIds.recyclerView);
        List<String> reported = new ArrayList<>();
        // The observer records only inserts and changes, in the order they arrive, so the
        // assertion checks both the kind and the sequence of notifications.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                reported.add("changed " + positionStart + "+" + itemCount);
            }
        });

        // The ten new orders start at position 10, where the footer stood, which pushes the footer
        // to position 20.
        activity.onOrdersLoaded(true, false, page);
        // The footer's state change, then the ten new orders where the footer stood.
        assertEquals(Arrays.asList("changed 10+1", "inserted 10+10"), reported);
    }
}
