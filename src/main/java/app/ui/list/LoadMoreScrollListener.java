/*
 * Scroll listener that records the last visible adapter position while scrolling and, when
 * scrolling stops near the end, asks its adapter for another page. onScrolled records the position
 * for staggered, grid or linear layout managers and throws for any other kind.
 * onScrollStateChanged then compares that position with the item count, moves the adapter into
 * LOADING and runs its load-more action. The adapter is held weakly, so nothing happens once it is
 * gone.
 */
package app.ui.list;

import kotlin.jvm.functions.Function0;

import app.util.Strings;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.ref.WeakReference;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public int lastVisiblePosition;
    public int[] lastPositions;
    public final WeakReference<LoadMoreAdapter<?>> adapterRef;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, Strings.resolve(""));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int childCount = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            // Scrolling stopped near the end of the list
            if (newState == RecyclerView.SCROLL_STATE_IDLE && childCount > 1 && this.lastVisiblePosition >= itemCount - 2) {
                LoadMoreAdapter adapter = this.adapterRef.get();
                // Loads start only from DONE, NETWORK_ERROR, or NO_MORE with hasMore true. LOADING
                // and IDLE are skipped, so a load already in progress is not requested twice.
                if (adapter != null && (adapter.getState() == LoadState.DONE || adapter.getState() == LoadState.NETWORK_ERROR || adapter.isHasMore() && adapter.getState() == LoadState.NO_MORE)) {
                    // The state changes before the action runs, so the footer shows loading and
                    // further scroll stops are ignored until the state moves on.
                    adapter.setState(LoadState.LOADING);
                    Function0 loadMoreAction = adapter.getLoadMoreAction();
                    if (loadMoreAction != null) {
                        loadMoreAction.invoke();
                    }
                }
            }

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, Strings.resolve(""));
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Sized to the span count on the first scroll, then refilled in place on each call.
            if (this.lastPositions == null) {
                this.lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            }

            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(this.lastPositions);
            this.lastVisiblePosition = this.findMaxPosition(this.lastPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            // Grid is tested before linear because GridLayoutManager extends LinearLayoutManager.
            // Both report the last completely visible position, or -1 when none is.
            this.lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else {
            if (!(layoutManager instanceof LinearLayoutManager)) {
                throw new RuntimeException(Strings.resolve(""));
            }

            this.lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        }

    }

    /**
     * Returns the largest entry, so [7, 9, 8] gives 9; a null array gives 0.
     */
    public final int findMaxPosition(int[] positions) {
        if (positions == null) {
            return 0;
        } else {
            int max = positions[0];
            int index = 1;

            for (int last = positions.length - index; index <= last; ++index) {
                if (positions[index] > max) {
                    max = positions[index];
                }
            }

            return max;
        }
    }

    public LoadMoreScrollListener(LoadMoreAdapter<?> adapter) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, Strings.resolve(""));
        this.adapterRef = new WeakReference<>(adapter);
    }
}
