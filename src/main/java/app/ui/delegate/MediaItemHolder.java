/*
 * Binds a PageItem into one of two row shapes chosen by its type: type 0 fills one image and the
 * texts, and any other type fills two images and the texts. getItemViewType picks the layout id
 * with the same test, so the two must change together; images load through Glide from the item's
 * URLs.
 */
package app.ui.delegate;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import app.image.model.PageItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class MediaItemHolder extends ItemBinder<PageItem> {
   public final Function1<PageItem, Unit> callback;

   public MediaItemHolder(Function1<? super PageItem, Unit> callback) {
      super();
      this.callback = (Function1<PageItem, Unit>)callback;
   }

   public static final void onItemClick(MediaItemHolder holder, PageItem item, View view) {
      holder.getCallback().invoke(item);
   }

   @Override
   public void bind(PageItem item, ItemViewHolder holder) {
      View itemView = holder.itemView;
      // The listener is replaced on every bind and hands the current item to the callback.
      itemView.setOnClickListener(clicked -> onItemClick(this, item, clicked));
      if (item.getType() == 0) {
         ImageView imageView = (ImageView)itemView.findViewById(2131296663);
         TextView titleView = (TextView)itemView.findViewById(2131297228);
         TextView subtitleView = (TextView)itemView.findViewById(2131296493);
         String imageUrl = item.getImageUrl();
         // A null URL skips the load and leaves the ImageView as it was.
         if (imageUrl != null) {
            Glide.with(itemView.getContext()).load(imageUrl).into(imageView);
         }

         // The text views are null-checked, so a layout without them still binds.
         if (titleView != null) {
            titleView.setText(item.getTitle());
         }

         if (subtitleView != null) {
            subtitleView.setText(item.getSubtitle());
         }
      } else {
         // Other types look up a different id for the main image, plus a second image.
         ImageView imageView = (ImageView)itemView.findViewById(2131296772);
         ImageView secondImageView = (ImageView)itemView.findViewById(2131297024);
         TextView titleView = (TextView)itemView.findViewById(2131297228);
         TextView subtitleView = (TextView)itemView.findViewById(2131296493);
         String imageUrl = item.getImageUrl();
         if (imageUrl != null) {
            Glide.with(itemView.getContext()).load(imageUrl).into(imageView);
         }

         String secondImageUrl = item.getSecondImageUrl();
         if (secondImageUrl != null) {
            Glide.with(itemView.getContext()).load(secondImageUrl).into(secondImageView);
         }

         if (titleView != null) {
            titleView.setText(item.getTitle());
         }

         if (subtitleView != null) {
            subtitleView.setText(item.getSubtitle());
         }
      }

   }

   // The layout is picked per item from its type
   @Override
   public int getItemViewType(PageItem item) {
      int layoutRes;
      // Type 0 maps to one id, and any other value, such as 1 or -1, maps to the other.
      if (item.getType() == 0) {
         layoutRes = 2131492928;
      } else {
         layoutRes = 2131492926;
      }

      return layoutRes;
   }

   public Function1<PageItem, Unit> getCallback() {
      return this.callback;
   }

   @Override
   public int getLayoutRes() {
      // Returns 0; the layout ids for this binder are chosen per item in getItemViewType.
      return 0;
   }
}
