package app.ui.delegate;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.VWMXNIU1V_2;
import app.core.model.ParcelableFlag;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import android.view.View;

public final class ToggleHolder extends ItemBinder<ParcelableFlag> {
   public final NUII1_2<ParcelableFlag, VWMXNIU1V_2> callback;

   public ToggleHolder(NUII1_2<? super ParcelableFlag, VWMXNIU1V_2> callback) {
      super();
      this.callback = (NUII1_2<ParcelableFlag, VWMXNIU1V_2>)callback;
   }

   public static final void onItemClick(ToggleHolder holder, ParcelableFlag item, View view) {
      holder.callback.invoke(item);
   }

   @Override
   public void bind(ParcelableFlag item, ItemViewHolder holder) {
      // The marker keeps its space in the layout when hidden
      byte visibility;
      if (item.isFlag()) {
         visibility = 0;
      } else {
         visibility = 4;
      }

      holder.itemView.findViewById(2131296663).setVisibility(visibility);
      holder.itemView.setOnClickListener(clicked -> onItemClick(this, item, clicked));
      holder.itemView.setBackgroundResource(2131230863);
   }

   @Override
   public int getLayoutRes() {
      return 2131492934;
   }
}
