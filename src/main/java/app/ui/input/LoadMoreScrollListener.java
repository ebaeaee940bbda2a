/*
 * Starts loading the next page for a RecyclerView when scrolling stops near the end of the list.
 * onScrolled stores the last visible adapter position for the attached layout manager, and
 * onScrollStateChanged reads that stored value when the list goes idle. Before running the
 * callback it moves loadState to LOADING, which the idle check does not accept, so no second load
 * fires until the caller sets the state again through setLoadState. autoLoadEnabled lets a PAUSED
 * state be resumed by scrolling.
 */
package app.ui.input;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import app.ui.list.LoadState;
import app.util.Strings;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The idle check does not accept INITIAL, so no load happens until a caller moves the state to
     * LOADED or IDLE, or to PAUSED with auto-load on.
     */
    public LoadState loadState = LoadState.INITIAL;
    public Function0<Unit> loadMoreCallback;
    /**
     * Only onScrolled writes this value, and it stays 0 until the first scroll event.
     */
    public int lastVisiblePosition;
    /**
     * Allocated once, with one slot per span, and reused on every later scroll.
     */
    public int[] staggeredPositions;
    public boolean autoLoadEnabled;

    public final void setAutoLoadEnabled(boolean autoLoadEnabled) {
        this.autoLoadEnabled = autoLoadEnabled;
    }

    public final void setLoadState(LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, Strings.lookup(""));
        if (this.loadState != loadState) {
            this.loadState = loadState;
        }
    }

    /**
     * Returns the largest entry and returns 0 for null; for example, span positions {5, 9, 7} give
     * 9, the furthest item across all columns.
     */
    public final int maxOf(int[] nums) {
        if (nums == null) {
            return 0;
        }
        int max = nums[0];
        for (int x : nums) {
            max = Math.max(max, x);
        }
        return max;
    }

    public final void setLoadMoreCallback(Function0<Unit> loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, Strings.lookup(""));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager == null) {
            return;
        }

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // With 20 items, a stored position of 18 meets 18 >= 20 - 2 and triggers a load, while 17
        // does not; at least two children must be laid out.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 1
                && lastVisiblePosition >= totalItemCount - 2
        ) {
            if (loadState == LoadState.LOADED || loadState == LoadState.IDLE
                    || (autoLoadEnabled && loadState == LoadState.PAUSED)
            ) {
                // The state is set before the callback runs, so a state change the callback makes
                // itself is not overwritten afterwards.
                setLoadState(LoadState.LOADING);
                if (loadMoreCallback != null) {
                    loadMoreCallback.invoke();
                }
            }

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, Strings.lookup(""));
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // StaggeredGridLayoutManager is checked on its own because it is not a
        // LinearLayoutManager. It uses partly visible positions, while the grid and linear
        // branches use fully visible ones, which are RecyclerView.NO_POSITION when no item is
        // fully shown.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (staggeredPositions == null) {
                staggeredPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            }
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(staggeredPositions);
            int pos = maxOf(staggeredPositions);
            lastVisiblePosition = pos;
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else {
            // Any other layout manager type throws on the first scroll callback.
            throw new RuntimeException(Strings.lookup(""));
        }
    }
}
