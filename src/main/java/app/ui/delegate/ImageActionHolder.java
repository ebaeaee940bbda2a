/*
 * Shows a Chunk in a ThemedView coloured by the scheme UiHelper gives for the context, and passes
 * that Chunk to the callback when the row is tapped; unlike ImageClickHolder it also sets a
 * background resource on the row.
 */
package app.ui.delegate;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import account.ThemedView;
import app.content.chunk.Chunk;
import app.ui.input.UiHelper;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import android.view.View;

public final class ImageActionHolder extends ItemBinder<Chunk> {
   public final Function1<Chunk, Unit> callback;

   public ImageActionHolder(Function1<? super Chunk, Unit> callback) {
      super();
      this.callback = (Function1<Chunk, Unit>)callback;
   }

   public static final void onItemClick(ImageActionHolder holder, Chunk item, View view) {
      holder.callback.invoke(item);
   }

   @Override
   public void bind(Chunk item, ItemViewHolder holder) {
      ((ThemedView)holder.itemView.findViewById(2131296534)).setData(UiHelper.instance.getColorScheme(holder.itemView.getContext()), item, null);
      // Each bind replaces the listener, so a recycled row reports the chunk it was bound to last.
      holder.itemView.setOnClickListener(clicked -> onItemClick(this, item, clicked));
      holder.itemView.setBackgroundResource(2131230863);
   }

   @Override
   public int getLayoutRes() {
      return 2131492936;
   }
}
