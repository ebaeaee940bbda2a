package app.ui.delegate;

import UM.UHUMX.IMII1NHIH.MVH;
import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.UHUMX.XVVMM.VH_2;
import UM.VWMXNIU1V_2;
import app.core.model.Pair;
import app.ui.text.ClickableSpanHelper;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ResourceHolder extends ItemBinder<Pair> {
   public final MVH<VWMXNIU1V_2> callback;

   public ResourceHolder(MVH<VWMXNIU1V_2> callback) {
      super();
      this.callback = callback;
   }

   public final MVH<VWMXNIU1V_2> getCallback() {
      return this.callback;
   }

   @Override
   public void bind(Pair item, ItemViewHolder holder) {
      View itemView = holder.itemView;
      // Runs the callback when the row is clicked
      final class ClickAction extends VH_2 implements NUII1_2 {
         public final void onClick(View view) {
            ResourceHolder.this.getCallback().invoke();
         }

         @Override
         public Object invoke(Object o) {
            onClick((View)o);
            return VWMXNIU1V_2.MVH;
         }

         public ClickAction() {
            super(1);
         }
      }
      ClickableSpanHelper.INSTANCE.setClickAction(itemView, new ClickAction());
      ((ImageView)itemView.findViewById(2131296554)).setImageResource(item.getFirst());
      ((TextView)itemView.findViewById(2131296559)).setText(itemView.getResources().getString(item.getSecond()));
   }

   @Override
   public int getLayoutRes() {
      return 2131492938;
   }
}
