/*
 * Refresh and load-more callbacks, plus a tap handler that receives an order, several strings and
 * an index.
 */
package app.vip.view;

import com.data.VipOrder;

public interface OrderItemListener extends RefreshListener {
    void onOrderClick(VipOrder vipOrder, String orderNo, String purchaseDate, String imagePath, int index, String extra);
}
