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

   // Fires the callback each time the row is attached to the window
   public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View view) {
         AttachListenerHolder.this.getCallback().invoke();
      }

      @Override
      public void onViewDetachedFromWindow(View view) {
      }
   };

   @Override
   public void bind(Object item, ItemViewHolder holder) {
      // A recycled row is bound again: it keeps the one listener
      holder.itemView.removeOnAttachStateChangeListener(this.attachListener);
      holder.itemView.addOnAttachStateChangeListener(this.attachListener);
   }

   @Override
   public int getLayoutRes() {
      return 2131492926;
   }
}
