package app.ui.delegate;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.VWMXNIU1V_2;
import account.ThemedView;
import app.content.model.Chunk;
import app.ui.input.UiHelper;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import android.view.View;

public final class ImageActionHolder extends ItemBinder<Chunk> {
   public final NUII1_2<Chunk, VWMXNIU1V_2> callback;

   public ImageActionHolder(NUII1_2<? super Chunk, VWMXNIU1V_2> callback) {
      super();
      this.callback = (NUII1_2<Chunk, VWMXNIU1V_2>)callback;
   }

   public static final void onItemClick(ImageActionHolder holder, Chunk item, View view) {
      holder.callback.invoke(item);
   }

   @Override
   public void bind(Chunk item, ItemViewHolder holder) {
      ((ThemedView)holder.itemView.findViewById(2131296534)).setData(UiHelper.instance.getColorScheme(holder.itemView.getContext()), item, null);
      holder.itemView.setOnClickListener(clicked -> onItemClick(this, item, clicked));
      holder.itemView.setBackgroundResource(2131230863);
   }

   @Override
   public int getLayoutRes() {
      return 2131492936;
   }
}
