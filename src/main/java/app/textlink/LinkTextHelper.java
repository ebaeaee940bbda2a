/*
 * Builds the policy and agreement sentences shown in TextViews. Two phrases in each become
 * clickable spans, and a tap opens WebViewActivity with a title and url. setPolicyText uses spans
 * that only open the page, while setAgreementText uses spans that also log analytics. Both use
 * applyLinkSpan to place each span over the first match of its phrase.
 */
package app.textlink;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.Strings;

import account.WebViewActivity;

public final class LinkTextHelper {

    public static final LinkTextHelper INSTANCE = new LinkTextHelper();

    /*******************************************************************************************
     *
     *  功能：打开页面
     *  入参：context 上下文
     *        title 页面的标题
     *        url 页面的网址
     */
    public static final void openLink(Context context, String title, String url) {
        Intent intent;   // 意图对象
        // Three extras are sent under keys from Strings.resolve: the title, the url and a false
        // flag.
        intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(Strings.resolve(""), title);
        intent.putExtra(Strings.resolve(""), url);
        intent.putExtra(Strings.resolve(""), false);
        context.startActivity(intent);
    }

    /*******************************************************************************************
     *
     *  功能：设置协议文本内容
     *  入参：context 上下文
     *        tv 需要设置的TextView
     */
    public final void setPolicyText(Context context, TextView tv) {
        // A null context or view leaves the TextView unchanged.
        if (null == context || null == tv) {
            return;
        }

        // 1. 获取原始文本
        String originalText = context.getString(2131820576);

        String tempBufAgreement = Strings.resolve("");
        String tempBufPolicy = Strings.resolve("");
        // Span offsets are searched in originalText, so the builder must start from that same
        // string.
        SpannableStringBuilder ssb = new SpannableStringBuilder(originalText);

        String text_user_agreement = context.getString(2131821056);
        String text_user_policy = context.getString(2131820893);
        // Each span uses its phrase as the page title, and one of the resolved strings above as
        // its url.
        applyLinkSpan(ssb, originalText, text_user_policy, new WebLinkSpan(context, text_user_policy, tempBufAgreement));
        applyLinkSpan(ssb, originalText, text_user_agreement, new PlainLinkSpan(context, text_user_agreement, tempBufPolicy));

        tv.setText(ssb);
        tv.setMovementMethod(LinkMovementMethod.getInstance());   // 加这句ClickableSpan才有效
    }

    /*******************************************************************************************
     *
     *  功能：设置协议文本内容
     *  入参：context 上下文
     *        tv 需要设置的TextView
     *        type 类型，为 1 时使用另一段原始文本
     */
    public final void setAgreementText(Context context, TextView tv, int type) {
        String originalText; // 原始文本
        // 1. 获取原始文本
        if (type == 1) {
            originalText = context.getString(2131821015);
        } else {
            originalText = context.getString(2131821016);
        }

        String tempBufAgreement = Strings.resolve("");
        String tempBufPolicy = Strings.resolve("");
        SpannableStringBuilder ssb = new SpannableStringBuilder(originalText);
        String text_user_policy = context.getString(2131821014);
        applyLinkSpan(ssb, originalText, text_user_policy, new ActionLinkSpan(type, context, text_user_policy, tempBufAgreement));

        String string_app_user_agreement = context.getString(2131821017);
        applyLinkSpan(ssb, originalText, string_app_user_agreement, new ConditionalLinkSpan(type, context, string_app_user_agreement, tempBufPolicy));

        tv.setText(ssb);
        tv.setMovementMethod(LinkMovementMethod.getInstance());   // 加这句ClickableSpan才有效
        // A transparent highlight stops a colour from being drawn behind a tapped link.
        tv.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
    }

    // 在全文中找到链接文字的位置并挂上点击样式
    public final void applyLinkSpan(SpannableStringBuilder builder, String fullText, String linkText, ClickableSpan span) {
        // indexOf finds the first match only, so a repeated phrase is linked once. A missing
        // phrase gives -1, and setSpan then throws. Example: "Read the Terms" with "Terms" gives
        // start 9 and end 14. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
        // span.
        int start = fullText.indexOf(linkText);
        builder.setSpan(span, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
