/*
 * A bold link span in a resource colour with no underline. A tap opens its title and url through
 * LinkTextHelper.openLink, without logging analytics.
 */
package app.textlink;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

public  final class PlainLinkSpan extends ClickableSpan {

    public final Context context;
    public final String title;
    public final String url;

    public PlainLinkSpan(Context context, String title, String url) {
        this.context = context;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        LinkTextHelper.openLink(this.context, this.title, this.url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first so that the underline, bold and colour below override the default link
        // paint.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
        ds.setColor(ContextCompat.getColor(this.context, 2131099721));
    }

}
