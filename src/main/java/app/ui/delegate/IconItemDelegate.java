/*
 * Binds a ShareTarget row: it shows the target's icon and label and reports clicks with the row
 * position to the callback given to the constructor.
 */
package app.ui.delegate;

import app.ui.text.ClickableSpanHelper;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import app.share.ShareTarget;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconItemDelegate extends ItemBinder<ShareTarget> {
    public final Function2<Integer, ShareTarget, Unit> callback;

    public IconItemDelegate(Function2<? super Integer, ? super ShareTarget, Unit> callback) {
        super();
        // The wildcard-typed argument is cast to the exact function type so that getCallback can
        // return it as stored.
        this.callback = (Function2<Integer, ShareTarget, Unit>) callback;
    }

    public final Function2<Integer, ShareTarget, Unit> getCallback() {
        return this.callback;
    }

    @Override
    public int getLayoutRes() {
        return 2131492945;
    }

    @Override
    public void bind(ShareTarget shareTarget, ItemViewHolder itemViewHolder) {
        // The position is read when the click happens, so the callback receives the holder's
        // current layout position rather than the one at bind time.
        ClickableSpanHelper.INSTANCE.setClickAction(itemViewHolder.itemView, view -> {
            getCallback().invoke(itemViewHolder.getLayoutPosition(), shareTarget);
            return Unit.INSTANCE;
        });
        ImageView imageView = (ImageView) itemViewHolder.itemView.findViewById(com.ai.app.R.id.icon);
        TextView textView = (TextView) itemViewHolder.itemView.findViewById(2131296876);
        // The target's type value is passed directly as a drawable resource id, so it must name an
        // image resource or setImageResource cannot show it.
        imageView.setImageResource(shareTarget.getType());
        // The label is set on every bind, which overwrites text left by an earlier target in a
        // recycled holder.
        textView.setText(shareTarget.getLabel());
    }
}
