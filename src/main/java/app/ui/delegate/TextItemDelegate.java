/*
 * Binds an Option row as a single TextView: it sizes the view from the screen width, shows the
 * option's name, and marks it selected when the option is enabled. A tap passes the Option to the
 * callback given to the constructor.
 */
package app.ui.delegate;

import androidx.core.content.ContextCompat;

import app.core.model.Option;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextItemDelegate extends ItemBinder<Option> {
    public final Function1<Option, Unit> callback;

    public TextItemDelegate(Function1<? super Option, Unit> callback) {
        super();
        this.callback = (Function1<Option, Unit>) callback;
    }

    /**
     * The static helper gives the click lambda one named path to the callback; the clicked view is
     * accepted but not used.
     */
    public static final void onItemClick(TextItemDelegate textItemDelegate, Option option, View view) {
        textItemDelegate.callback.invoke(option);
    }

    @Override
    public int getLayoutRes() {
        return 2131492935;
    }

    @Override
    public void bind(Option option, ItemViewHolder itemViewHolder) {
        final View view = itemViewHolder.itemView;
        TextView textView = (TextView) view.findViewById(2131296534);
        int screenWidth = textView.getContext().getResources().getDisplayMetrics().widthPixels;
        // Each option takes 12% of the screen width.
        if (screenWidth > 0) {
            textView.getLayoutParams().width = (int) (((double) screenWidth) * 0.12d);
        }
        textView.setText(option.getName());
        // Selected state follows isEnabled, so a recycled view picks up the new option's state on
        // each bind.
        textView.setSelected(option.isEnabled());
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), 2131100048));
        // Setting a listener replaces any earlier one, so a tap reports only the option most
        // recently bound to this view.
        textView.setOnClickListener(clicked -> onItemClick(this, option, clicked));
    }
}
