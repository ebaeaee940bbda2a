/*
 * Builds a horizontal row in code. The title text comes from the android:text attribute, and a
 * second text view stays empty until setRightDesc fills it.
 */
package account;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A settings row: its title on the left, a description on the right. */
public final class SettingItemView extends LinearLayout {

    private final TextView rightDesc;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        // Reads android:text from the XML. The TypedArray must be recycled once it has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        a.recycle();
        // Zero width with weight 1 gives the title all the space the description leaves, which
        // pushes the description to the right edge.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightDesc = new TextView(context);
        addView(rightDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRightDesc(String desc) {
        rightDesc.setText(desc);
    }
}
