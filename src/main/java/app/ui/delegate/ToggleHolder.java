/*
 * Shows a ParcelableFlag row whose marker is visible only when the flag is set, and hands the flag
 * to the callback on a tap; the background resource is set on every bind.
 */
package app.ui.delegate;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.core.model.ParcelableFlag;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import android.view.View;

public final class ToggleHolder extends ItemBinder<ParcelableFlag> {
   public final Function1<ParcelableFlag, Unit> callback;

   public ToggleHolder(Function1<? super ParcelableFlag, Unit> callback) {
      super();
      this.callback = (Function1<ParcelableFlag, Unit>)callback;
   }

   /**
    * Static helper that the click lambda calls with this binder and the bound item.
    */
   public static final void onItemClick(ToggleHolder holder, ParcelableFlag item, View view) {
      holder.callback.invoke(item);
   }

   @Override
   public void bind(ParcelableFlag item, ItemViewHolder holder) {
      // The marker keeps its space in the layout when hidden
      byte visibility;
      if (item.isFlag()) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.INVISIBLE;
      }

      holder.itemView.findViewById(2131296663).setVisibility(visibility);
      // Replaced on each bind, so the callback gets the item this row now shows.
      holder.itemView.setOnClickListener(clicked -> onItemClick(this, item, clicked));
      holder.itemView.setBackgroundResource(2131230863);
   }

   @Override
   public int getLayoutRes() {
      return 2131492934;
   }
}
