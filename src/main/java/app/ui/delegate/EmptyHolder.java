package app.ui.delegate;

import app.core.model.Marker;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

public final class EmptyHolder extends ItemBinder<Marker> {
   // The layout is static, nothing to bind
   @Override
   public void bind(Marker item, ItemViewHolder holder) {
   }

   @Override
   public int getLayoutRes() {
      return 2131492923;
   }
}
