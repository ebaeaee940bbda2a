/*
 * Callbacks LoadOrderListCoroutine sends to the view: onOrdersLoaded on success and onLoadFinished
 * on a null result or failure.
 */
package app.vip.view;

import com.data.VipOrder;

import java.util.List;

import org.json.JSONException;

public interface OrderListListener {
    void onLoadFinished(boolean refresh);

    void onOrdersLoaded(boolean refresh, boolean hasMore, List<VipOrder> orderList) throws JSONException;
}
