/*
 * Holds one tab row's views and reports taps as a position index. bind paints a tab's title,
 * colour, icon and selected state and remembers the position it was bound at. The click listener
 * set up in the constructor sends that remembered position to the callback, and the owning adapter
 * decides what a tap does with the index.
 */
package app.vip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Strings;

import com.ai.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VipOrderViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout layout;
    /**
     * Updated on every bind, so a tap reports the index from the latest bind, not one read from
     * the adapter at click time.
     */
    public int position;
    public final ImageView iconView;
    public final TextView titleView;

    public final void bind(VipTabAdapter.TabItem tabItem, boolean selected, int position) {
        Intrinsics.checkNotNullParameter(tabItem, Strings.resolve(""));
        this.position = position;
        if (this.layout != null) {
            this.layout.setSelected(selected);
        }
        if (this.titleView != null) {
            this.titleView.setText(tabItem.getTitle());
        }
        this.iconView.setSelected(selected);
        // getTextColor holds a colour resource id, which is resolved against the row's context
        // here.
        this.titleView.setTextColor(ContextCompat.getColor(this.layout.getContext(), tabItem.getTextColor()));
        this.iconView.setImageResource(tabItem.getIconRes());
    }

    public VipOrderViewHolder(View view, Function1<? super Integer, Unit> listener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, Strings.resolve(""));
        Intrinsics.checkNotNullParameter(listener, Strings.resolve(""));
        this.layout = view.findViewById(R.id.ll_tab);
        this.titleView = view.findViewById(R.id.tv_title);
        this.iconView = view.findViewById(R.id.iv_icon);
        if (this.layout != null) {
            this.layout.setOnClickListener((View clicked) -> this.onItemClick(listener, this, clicked));
        }
    }

    public static final void onItemClick(Function1<? super Integer, Unit> listener, VipOrderViewHolder self, View view) {
        Intrinsics.checkNotNullParameter(listener, Strings.resolve(""));
        Intrinsics.checkNotNullParameter(self, Strings.resolve(""));
        listener.invoke(self.position);
    }
}
