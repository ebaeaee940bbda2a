/*
 * Paging triggers; VipNotesPresenter maps onRefresh to page 1 and onLoadMore to the next page.
 */
package app.vip.view;

public interface RefreshListener {
    void onLoadMore();

    void onRefresh();
}
