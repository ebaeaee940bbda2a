/*
 * Binds a Ref row by unwrapping its Item for the inherited bindItem; the Integer-and-Item handler
 * goes to the superclass constructor and is also kept here for getCallback.
 */
package app.ui.delegate;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.core.model.Ref;
import app.ui.adapter.ItemViewHolder;
import app.mine.entity.Item;

public final class CallbackHolder extends BaseItemDelegate<Ref> {
   public final Function2<Integer, Item, Unit> handler;

   public CallbackHolder(Function2<? super Integer, ? super Item, Unit> handler) {
      super(handler);
      // The unchecked cast only narrows the wildcard type.
      this.handler = (Function2<Integer, Item, Unit>)handler;
   }

   @Override
   public Function2<Integer, Item, Unit> getCallback() {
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
