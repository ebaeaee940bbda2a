/*
 * Shows a row of selectable VIP tabs and tracks which one is chosen. The constructor fills the
 * list with a single tab built from app resources. Each holder gets its own TabSelectListener,
 * which on a tap stores the tapped index in selectedIndex and redraws the whole list.
 * onBindViewHolder then marks as selected only the row whose position equals selectedIndex, and
 * getSelectedTab reads the tab at that index.
 */
package app.vip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Strings;

import com.ai.app.CameraApp;
import com.ai.app.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VipTabAdapter extends RecyclerView.Adapter<VipOrderViewHolder> {
    /**
     * Starts at 0, which matches the one tab the constructor adds; getSelectedTab throws if this
     * falls outside the bounds of tabs.
     */
    public int selectedIndex;
    /**
     * getItemCount reads its size on each call, so changes to this list reach the screen only
     * after the adapter is notified.
     */
    public ArrayList<TabItem> tabs;

    public static final void setSelectedIndex(VipTabAdapter adapter, int index) {
        adapter.selectedIndex = index;
    }

    public final TabItem getSelectedTab() {
        TabItem tab = this.tabs.get(this.selectedIndex);
        Intrinsics.checkNotNullExpressionValue(tab, Strings.resolve(""));
        return tab;
    }

    @Override
    public VipOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, Strings.resolve(""));
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tab_vip, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, Strings.resolve(""));
        TabSelectListener selectListener = new TabSelectListener();
        return new VipOrderViewHolder(inflate, selectListener);
    }

    @Override
    public void onBindViewHolder(VipOrderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, Strings.resolve(""));
        TabItem tab = this.tabs.get(position);
        Intrinsics.checkNotNullExpressionValue(tab, Strings.resolve(""));
        // The selected flag is recomputed per row from selectedIndex, so a selection change needs
        // every visible row rebound.
        holder.bind(tab, this.selectedIndex == position, position);
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }

    public VipTabAdapter() {
        TabItem[] items = new TabItem[1];
        String title = CameraApp.Companion.getInstance().getString(R.string.vip_tab_title_member_rights);
        Intrinsics.checkNotNullExpressionValue(title, Strings.resolve(""));
        // One tab with type 52, the member rights title, a colour resource and an icon resource.
        items[0] = new TabItem(52, title, R.color.vip_tab_membership, R.drawable.ic_vip_tab_user);
        this.tabs = CollectionsKt.arrayListOf(items);
    }

    final class TabSelectListener extends Lambda implements Function1 {
        public final void select(int index) {
            VipTabAdapter.setSelectedIndex(VipTabAdapter.this, index);
            // A full rebind clears the old row's selected state and sets the new one in one pass.
            VipTabAdapter.this.notifyDataSetChanged();
        }

        @Override
        public Object invoke(Object obj) {
            this.select(((Number) obj).intValue());
            return Unit.INSTANCE;
        }

        TabSelectListener() {
            // Declares an arity of one for the Lambda base.
            super(1);
        }
    }

    public static final class TabItem {
        public final int textColor;
        public final int iconRes;
        public final String title;
        public final int type;

        public final String getTitle() {
            return this.title;
        }

        public final int getTextColor() {
            return this.textColor;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getType() {
            return this.type;
        }

        public TabItem(int type, String title, int textColor, int iconRes) {
            Intrinsics.checkNotNullParameter(title, Strings.resolve(""));
            this.type = type;
            this.title = title;
            this.textColor = textColor;
            this.iconRes = iconRes;
        }

        /**
         * Equal only when type, title, text colour and icon all match; titles are compared with
         * null-aware equality.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof TabItem) {
                    TabItem tabItem = (TabItem) obj;
                    if (this.type == tabItem.type && Intrinsics.areEqual(this.title, tabItem.title)) {
                        if (this.textColor == tabItem.textColor) {
                            return (this.iconRes == tabItem.iconRes);
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes the same four fields equals compares, with multiplier 31; for example type 1
            // with title hash 0, colour 0 and icon 0 gives ((1*31+0)*31+0)*31+0 = 29791.
            return (((this.type * 31 + this.title.hashCode()) * 31 + this.textColor) * 31 + this.iconRes);
        }

        @Override
        public String toString() {
            // Joins type, title, textColor and iconRes between resolved labels and ends with a
            // closing parenthesis.
            return Strings.resolve("") + this.type
                    + Strings.resolve("") + this.title
                    + Strings.resolve("") + this.textColor
                    + Strings.resolve("") + this.iconRes + ")";
        }
    }
}
