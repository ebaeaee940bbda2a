/*
 * Grid layout manager with six columns that reports it cannot scroll vertically, so the list shows
 * all its rows in place.
 */
package account;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollingGridLayoutManager extends GridLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public NonScrollingGridLayoutManager(Context ctx) {
        super(ctx, 6);
    }
}
