/*
 * Formats a byte count as a short localized size string and wraps it with BidiFormatter so it
 * displays in the right order inside right-to-left text.
 */
package app.device;

import android.content.Context;
import android.text.format.Formatter;

public class SizeFormatter {
    public static String formatFileSize(Context context, long size) {
        return androidx.core.text.BidiFormatter.getInstance()
                .unicodeWrap(Formatter.formatShortFileSize(context, size));
    }
}
