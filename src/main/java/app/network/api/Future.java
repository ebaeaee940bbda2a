/*
 * Holds one page of a list reply: its items, a count, whether more pages follow and the next page
 * number. setPage, or setData, which forwards to it, fills the items and the paging fields from
 * the reply JSON. setCount and setTotal set the count separately. getItems, getList and getData
 * all return the same list.
 */
package app.network.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One page of a list reply: its items, their count, and whether more follow.
 */
public class Future<T> {
    /**
     * Starts empty rather than null, so a page that was never filled reads as zero items; setItems
     * or setPage can still store null here.
     */
    private List<T> items = new ArrayList<>();
    private int count;
    private boolean hasMore;
    private long nextPage;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getList() {
        return items;
    }

    public List<T> getData() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.count = total;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isEnd() {
        return !hasMore;
    }

    public long getNextPage() {
        return nextPage;
    }

    /** Items of a paged reply; the reply says whether more follow and which page is next. */
    public void setPage(List<T> items, JSONObject reply) {
        this.items = items;
        // optBoolean gives false when has_more is absent, so a reply without it reads as the last
        // page and isEnd returns true.
        this.hasMore = reply.optBoolean("has_more");
        // A missing or non-numeric next_page reads as 0.
        this.nextPage = reply.optLong("next_page");
    }

    public void setData(List<T> items, JSONObject reply) {
        setPage(items, reply);
    }
}
