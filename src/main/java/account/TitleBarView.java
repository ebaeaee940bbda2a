/*
 * A title text view whose weight is chosen by a string. Only the exact value "bold" makes it bold.
 * Any other value, null included, sets normal weight and keeps the current typeface family.
 */
package account;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** A screen's title bar: its title text, whose style ("bold" or plain) can be set. */
public class TitleBarView extends TextView {

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextStyle(String style) {
        setTypeface(getTypeface(), "bold".equals(style) ? Typeface.BOLD : Typeface.NORMAL);
    }
}
