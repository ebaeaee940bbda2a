/*
 * Holds an inflated item view with no extra state; binders reach the view through it.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.util.Strings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for {@link MultiTypeAdapter}
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    
        Intrinsics.checkNotNullParameter(itemView, Strings.resolve(""));
    
    }
}
