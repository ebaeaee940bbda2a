/*
 * Draws a run of text as a bold, underlined link in a resource colour. On a tap it logs an
 * analytics event, then opens its title and url through LinkTextHelper.openLink.
 */
package app.textlink;

import app.analytics.events.AnalyticsEvents;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.Strings;

public  final class ActionLinkSpan extends ClickableSpan {

    public final int type;
    public final Context context;
    public final String title;
    public final String url;

    public ActionLinkSpan(int type, Context context, String title, String url) {
        this.type = type;
        this.context = context;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        // The fourth argument depends on whether type is 1, and the event is logged before the
        // page opens.
        AnalyticsEvents.logIntEvent$default(
                Strings.resolve(""),
                Strings.resolve(""),
                null,
                Strings.resolve(this.type == 1 ? "" : ""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                131060,
                null
        );
        LinkTextHelper.openLink(this.context, this.title, this.url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link paint first, so the colour, underline and bold set here
        // replace it.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(this.context, 2131099723));
        ds.setUnderlineText(true);
        ds.setFakeBoldText(true);
    }

}
