package app.ui.adapter;

import lang.runtime.checks.ArgumentChecks;

import app.util.Strings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for {@link MultiTypeAdapter}
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    
        ArgumentChecks.checkParameterNotNull(itemView, Strings.resolve(""));
    
    }
}
