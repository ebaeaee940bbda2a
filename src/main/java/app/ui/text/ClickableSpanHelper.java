package app.ui.text;

import UM.UHUMX.IMII1NHIH.NUII1_2;
import UM.UXV.VWMXNIU1V_2;

import WWMVXVI.VV.VWHWI.MVH;

import app.ui.input.RateLimiter;
import app.util.Strings;

import android.text.SpannableStringBuilder;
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
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(receiver, Strings.lookup(""));
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(links, Strings.lookup(""));
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(spans, Strings.lookup(""));
        String value = receiver.getContext().getString(resId);
        UM.UHUMX.XVVMM.NUII1_2.HMWH(value, Strings.lookup(""));
        SpannableStringBuilder span = new SpannableStringBuilder(value);
        int index = 0;
        if (spans.size() == links.size()) {
            for (Object linkRes : links) {
                int nextIndex = index + 1;
                if (index < 0) {
                    UM.HHI.NUII1_2.V1UUMNWH1();
                    throw null;
                }
                String linkText = receiver.getContext().getString(
                    ((Number) linkRes).intValue()
                );
                UM.UHUMX.XVVMM.NUII1_2.HMWH(linkText, Strings.lookup(""));
                int start = VWMXNIU1V_2.WH1WNNX((CharSequence) value, linkText, 0, false);
                int end = linkText.length() + start;
                span.setSpan((ClickableSpan) spans.get(index), start, end, 33);
                if (highlightColor != null) {
                    span.setSpan(
                        new ForegroundColorSpan(MVH.MUIWXNU(receiver.getContext(), highlightColor)),
                        start,
                        end,
                        33
                    );
                }
                index = nextIndex;
            }
            receiver.setText((CharSequence) span);
            receiver.setMovementMethod(LinkMovementMethod.getInstance());
            /* android.R.color.transparent: no highlight while a link is pressed. */
            receiver.setHighlightColor(MVH.MUIWXNU(receiver.getContext(), 17170445));
            return;
        }
        throw new IllegalArgumentException(Strings.lookup(""));
    }

    /** Sets a click listener on the view that hands each click to [dispatchClick]. */
    public final <T extends View> T setClickAction(T receiver, NUII1_2<? super T, UM.VWMXNIU1V_2> block) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(receiver, Strings.lookup(""));
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(block, Strings.lookup(""));
        receiver.setOnClickListener(clicked -> dispatchClick(block, receiver, clicked));
        return receiver;
    }

    /** Calls the block with the view when [RateLimiter.allow] lets the click through. */
    public static final void dispatchClick(NUII1_2 block, View receiver, View token) {
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(block, Strings.lookup(""));
        UM.UHUMX.XVVMM.NUII1_2.HIHMNW(receiver, Strings.lookup(""));
        if (RateLimiter.allow()) {
            block.invoke(receiver);
        }
    }
}
