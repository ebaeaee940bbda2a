/*
 * Fills a row from a Pair of resource ids, the first a drawable for the image and the second a
 * string for the text. Row clicks go through ClickableSpanHelper to a no-argument callback that
 * every row of this binder shares.
 */
package app.ui.delegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.core.model.Pair;
import app.ui.text.ClickableSpanHelper;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ResourceHolder extends ItemBinder<Pair> {
   public final Function0<Unit> callback;

   public ResourceHolder(Function0<Unit> callback) {
      super();
      this.callback = callback;
   }

   public final Function0<Unit> getCallback() {
      return this.callback;
   }

   @Override
   public void bind(Pair item, ItemViewHolder holder) {
      View itemView = holder.itemView;
      // Runs the callback when the row is clicked
      final class ClickAction extends Lambda implements Function1 {
         public final void onClick(View view) {
            ResourceHolder.this.getCallback().invoke();
         }

         /**
          * This untyped Function1 entry casts its argument to View and returns Unit.INSTANCE, as a
          * Kotlin function returning Unit must.
          */
         @Override
         public Object invoke(Object o) {
            onClick((View)o);
            return Unit.INSTANCE;
         }

         public ClickAction() {
            super(1);
         }
      }
      // A fresh ClickAction is made on each bind, and it ignores the clicked view.
      ClickableSpanHelper.INSTANCE.setClickAction(itemView, new ClickAction());
      ((ImageView)itemView.findViewById(2131296554)).setImageResource(item.getFirst());
      ((TextView)itemView.findViewById(2131296559)).setText(itemView.getResources().getString(item.getSecond()));
   }

   @Override
   public int getLayoutRes() {
      return 2131492938;
   }
}
