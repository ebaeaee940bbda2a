/*
 * Shows one chunk as text. setData colours it with the scheme's text colour and sets the text to
 * the chunk's toString, replacing whatever it showed before.
 */
package account;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.content.chunk.Chunk;
import app.theme.style.ColorScheme;

/**
 * One emoji cell of the picker and of the history grid.
 */
public final class ThemedView extends AppCompatTextView {

    public ThemedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setData(ColorScheme scheme, Chunk chunk, Object extra) {
        setTextColor(scheme.text);
        setText(chunk.toString());
    }
}
