package app.device;

import android.content.Context;
import android.text.format.Formatter;

public class SizeFormatter {
    public static String formatFileSize(Context context, long size) {
        return WWMVXVI.VV.V1UUMNWH1.MVH.IMII1NHIH()
                .VV11WN(Formatter.formatShortFileSize(context, size));
    }
}
