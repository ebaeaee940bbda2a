package app.ui.delegate;

import UM.UHUMX.IMII1NHIH.MVH;
import UM.VWMXNIU1V_2;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import android.view.View;

public final class AttachListenerHolder extends ItemBinder<Object> {
   public final MVH<VWMXNIU1V_2> callback;

   public AttachListenerHolder(MVH<VWMXNIU1V_2> callback) {
      super();
      this.callback = callback;
   }

   public final MVH<VWMXNIU1V_2> getCallback() {
      return this.callback;
   }

   @Override
   public void bind(Object item, ItemViewHolder holder) {
      // Fires the callback each time the row is attached to the window
      holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
         @Override
         public void onViewAttachedToWindow(View view) {
            AttachListenerHolder.this.getCallback().invoke();
         }

         @Override
         public void onViewDetachedFromWindow(View view) {
         }
      });
   }

   @Override
   public int getLayoutRes() {
      return 2131492926;
   }
}
