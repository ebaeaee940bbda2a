package app.ui.delegate;

import UM.UHUMX.IMII1NHIH.V1UUMNWH1_2;
import UM.VWMXNIU1V_2;
import app.core.model.Ref;
import app.ui.adapter.ItemViewHolder;
import app.ui.page.Item;

public final class CallbackHolder extends BaseItemDelegate<Ref> {
   public final V1UUMNWH1_2<Integer, Item, VWMXNIU1V_2> handler;

   public CallbackHolder(V1UUMNWH1_2<? super Integer, ? super Item, VWMXNIU1V_2> handler) {
      super(handler);
      this.handler = (V1UUMNWH1_2<Integer, Item, VWMXNIU1V_2>)handler;
   }

   @Override
   public V1UUMNWH1_2<Integer, Item, VWMXNIU1V_2> getCallback() {
      return this.handler;
   }

   @Override
   public void bind(Ref item, ItemViewHolder holder) {
      this.bindItem(item.getItem(), holder);
   }

   @Override
   public int getLayoutRes() {
      return 2131492943;
   }
}
