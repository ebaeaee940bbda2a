/*
 * View contract for a goods list with content, empty, loading and error states, plus
 * ContextProvider access.
 */
package app.vip.view;

import ui.base.overlay.ContextProvider;

import com.data.VipGoods;

import java.util.List;

public interface GoodsListView extends ContextProvider {
    void showGoods(List<VipGoods> goodsList);

    void showEmpty();

    void showLoading();

    void hideLoading();

    void showError();
}
