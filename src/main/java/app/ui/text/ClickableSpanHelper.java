package app.ui.text;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;

import app.ui.input.RateLimiter;
import app.util.Strings;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Helpers for putting clickable spans into a TextView and for wiring click
 * handlers that only run when [RateLimiter.allow] lets the click through.
 */
public final class ClickableSpanHelper {

    public static final ClickableSpanHelper INSTANCE = new ClickableSpanHelper();

    /**
     * Sets the string resource [resId] as the text and puts each span over the
     * first occurrence of its link text.
     *
     * @param links string-resource ids of the link texts, one per span
     * @param spans one span per link, in the same order
     * @param highlightColor color resource for the link text, or null to leave the
     *        text color unchanged
     */
    public final <T extends TextView> void setClickableSpans(
        T receiver,
        int resId,
        List<Integer> links,
        List<ClickableSpan> spans,
        Integer highlightColor
    ) {
        Intrinsics.checkNotNullParameter(receiver, Strings.lookup(""));
        Intrinsics.checkNotNullParameter(links, Strings.lookup(""));
        Intrinsics.checkNotNullParameter(spans, Strings.lookup(""));
        String value = receiver.getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(value, Strings.lookup(""));
        SpannableStringBuilder span = new SpannableStringBuilder(value);
        int index = 0;
        if (spans.size() == links.size()) {
            for (Object linkRes : links) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String linkText = receiver.getContext().getString(
                    ((Number) linkRes).intValue()
                );
                Intrinsics.checkNotNullExpressionValue(linkText, Strings.lookup(""));
                int start = StringsKt.indexOf((CharSequence) value, linkText, 0, false);
                int end = linkText.length() + start;
                span.setSpan((ClickableSpan) spans.get(index), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (highlightColor != null) {
                    span.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(receiver.getContext(), highlightColor)),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                }
                index = nextIndex;
            }
            receiver.setText((CharSequence) span);
            receiver.setMovementMethod(LinkMovementMethod.getInstance());
            /* android.R.color.transparent: no highlight while a link is pressed. */
            receiver.setHighlightColor(ContextCompat.getColor(receiver.getContext(), android.R.color.transparent));
            return;
        }
        throw new IllegalArgumentException(Strings.lookup(""));
    }

    /** Sets a click listener on the view that hands each click to [dispatchClick]. */
    public static final <T extends View> T setClickAction(T receiver, Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter(receiver, Strings.lookup(""));
        Intrinsics.checkNotNullParameter(block, Strings.lookup(""));
        receiver.setOnClickListener(clicked -> dispatchClick(block, receiver, clicked));
        return receiver;
    }

    /** Calls the block with the view when [RateLimiter.allow] lets the click through. */
    public static final void dispatchClick(Function1 block, View receiver, View token) {
        Intrinsics.checkNotNullParameter(block, Strings.lookup(""));
        Intrinsics.checkNotNullParameter(receiver, Strings.lookup(""));
        if (RateLimiter.allow()) {
            block.invoke(receiver);
        }
    }
}
