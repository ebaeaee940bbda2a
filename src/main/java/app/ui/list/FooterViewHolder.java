/*
 * Holds the load-more footer row, whose progress bar and message text bindState switches for each
 * LoadState. In the network-error state the message becomes tappable and runs the owning adapter's
 * retry action. The adapter is held only through a weak reference, so a tap after the adapter has
 * been collected does nothing.
 */
package app.ui.list;

import app.util.Strings;
import app.util.ViewIds;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FooterViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
    public final TextView messageView;
    public final ProgressBar progressBar;
    public final WeakReference<LoadMoreAdapter<?>> adapterRef;

    public final void bindState(LoadState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, Strings.resolve(""));
        // Clears any earlier retry listener first, because a recycled holder may still carry one
        // from a NETWORK_ERROR bind; only that case sets it again.
        this.messageView.setOnClickListener(null);
        switch (state) {
            case DONE:
                // 8 is View.GONE and 0 is View.VISIBLE. DONE hides both views even though it still
                // sets the text.
                this.progressBar.setVisibility(8);
                this.messageView.setVisibility(8);
                this.messageView.setText(this.itemView.getResources().getString(ResourceIds.done));
                break;
            case NO_MORE:
                this.progressBar.setVisibility(8);
                this.messageView.setVisibility(0);
                this.messageView.setText(this.itemView.getResources().getString(ResourceIds.store_no_more));
                break;
            case LOADING:
                this.progressBar.setVisibility(0);
                this.messageView.setVisibility(0);
                this.messageView.setText(this.itemView.getResources().getString(ResourceIds.loading));
                break;
            case NETWORK_ERROR:
                this.progressBar.setVisibility(8);
                this.messageView.setVisibility(0);
                this.messageView.setText(this.itemView.getResources().getString(ResourceIds.no_network));
                this.messageView.setOnClickListener(view -> onRetryClick(this, view));
                break;
            // IDLE hides both views and leaves whatever text was set before.
            case IDLE:
                this.progressBar.setVisibility(8);
                this.messageView.setVisibility(8);
        }

    }

    public FooterViewHolder(View itemView, LoadMoreAdapter<?> adapter) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, Strings.resolve(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, Strings.resolve(""));
        // Weak so that this holder does not keep the adapter reachable.
        this.adapterRef = new WeakReference<>(adapter);
        this.progressBar = (ProgressBar) itemView.findViewById(ViewIds.pb_loading);
        this.messageView = (TextView) itemView.findViewById(ViewIds.tv_message);
    }

    /**
     * Reads the retry action at tap time, so an action set on the adapter after binding is still
     * used; a null action is skipped.
     */
    public static final void onRetryClick(FooterViewHolder holder, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
        LoadMoreAdapter adapter = holder.adapterRef.get();
        if (adapter != null) {
            kotlin.jvm.functions.Function0 retryAction = adapter.getRetryAction();
            if (retryAction != null) {
                retryAction.invoke();
            }
        }

    }
}
