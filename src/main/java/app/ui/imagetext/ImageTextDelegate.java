/*
 * Binds a page item to a list row showing its title and, when it has one, a thumbnail loaded with
 * Glide. Taps on the row go to the callback given at construction. The binder framework inflates
 * the row from getLayoutRes and then calls bind for each item.
 */
package app.ui.imagetext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.image.model.PageItem;
import app.util.Strings;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import app.ui.text.ClickableSpanHelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.app.R;
import com.bumptech.glide.Glide;

public final class ImageTextDelegate extends ItemBinder<PageItem> {

    /**
     * Called with the item whose row was tapped.
     */
    public final Function1<PageItem, Unit> onItemClick;

    public ImageTextDelegate(Function1<? super PageItem, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, Strings.resolve(""));
        this.onItemClick = (Function1<PageItem, Unit>) onItemClick;
    }

    public final Function1<PageItem, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_page_entry;
    }

    @Override
    public void bind(PageItem pageItem, ItemViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(pageItem, Strings.resolve(""));
        Intrinsics.checkNotNullParameter(viewHolder, Strings.resolve(""));
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, Strings.resolve(""));
        // A local function class that captures this call's item, so each bind installs a click
        // handler for the item now shown rather than one kept from an earlier bind of the same
        // row.
        final class ClickAction extends Lambda implements Function1 {
            ClickAction() {
                super(1);
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, Strings.resolve(""));
                ImageTextDelegate.this.getOnItemClick().invoke(pageItem);
            }

            @Override
            public Object invoke(Object view) {
                onClick((View) view);
                return Unit.INSTANCE;
            }
        }
        ClickableSpanHelper.setClickAction(itemView, new ClickAction());

        ImageView thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
        // Cast to TextView on the next line, so the layout must give tv_title a TextView.
        View titleView = itemView.findViewById(R.id.tv_title);
        ((TextView) titleView).setText(pageItem.getTitle());

        String imageUrl = pageItem.getImageUrl();
        // With no URL nothing is loaded, and the thumbnail keeps whatever it already showed.
        if (imageUrl != null) {
            Glide.with(thumbView).load(imageUrl).into(thumbView);
        }
    }
}
