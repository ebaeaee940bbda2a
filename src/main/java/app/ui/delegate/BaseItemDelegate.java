/*
 * Shared binding for list rows that show an Item. A subclass unwraps its own model type, passes
 * the Item to bindItem, and supplies the click callback through getCallback. bindItem shows one of
 * three child views and sets the row background according to the item's kind.
 */
package app.ui.delegate;

import app.db.Record;
import app.ui.text.ClickableSpanHelper;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import app.mine.entity.Item;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class BaseItemDelegate<Model> extends ItemBinder<Model> {
    /**
     * The callback argument is not stored here, so each subclass keeps its own copy and returns it
     * from getCallback.
     */
    public BaseItemDelegate(Function2<? super Integer, ? super Item, Unit> callback) {
        super();
    }

    public final void bindItem(Item item, ItemViewHolder itemViewHolder) {
        // The position is read when the click happens, not at bind time, so the callback gets the
        // holder's current layout position even if rows have moved since binding.
        ClickableSpanHelper.INSTANCE.setClickAction(itemViewHolder.itemView, clickedView -> {
            getCallback().invoke(itemViewHolder.getLayoutPosition(), item);
            return Unit.INSTANCE;
        });
        View view = itemViewHolder.itemView;
        ImageView imageView = (ImageView) view.findViewById(2131296663);
        View labelView = view.findViewById(2131296559);
        View extraView = view.findViewById(2131296802);
        // Holders are recycled, so all three views are hidden before one is shown; otherwise a
        // view left visible by an earlier item would remain. INVISIBLE still keeps each view's
        // space in the layout.
        imageView.setVisibility(View.INVISIBLE);
        labelView.setVisibility(View.INVISIBLE);
        extraView.setVisibility(View.INVISIBLE);
        // Only the view matching the item's kind is shown, with its own background.
        int type = item.getType();
        // If the type matches none of the three kinds, all views stay hidden and the row keeps
        // whatever background it already had.
        if (type == Record.Kind.INSTANCE.getTextType()) {
            extraView.setVisibility(View.VISIBLE);
            view.setBackgroundResource(2131230853);
        } else if (type == Record.Kind.INSTANCE.getIconType()) {
            labelView.setVisibility(View.VISIBLE);
            view.setBackgroundResource(2131230854);
        } else if (type == Record.Kind.INSTANCE.getImageType()) {
            imageView.setVisibility(View.VISIBLE);
            view.setBackgroundResource(2131230855);
            // Glide loads the URL asynchronously and fills imageView when the load finishes.
            Glide.with(view).load(item.getImageUrl()).into(imageView);
        }
    }

    /**
     * Called on every click to fetch the handler that receives the layout position and the Item.
     */
    public abstract Function2<Integer, Item, Unit> getCallback();
}
