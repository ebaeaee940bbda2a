package app.ui.delegate;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import android.view.View;

public final class AttachListenerHolder extends ItemBinder<Object> {
   public final Function0<Unit> callback;

   public AttachListenerHolder(Function0<Unit> callback) {
      super();
      this.callback = callback;
   }

   public final Function0<Unit> getCallback() {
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
