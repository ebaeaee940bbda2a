package app.ui.input;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import app.util.Strings;

/**
 * 文件广播助手
 */
public final class FileBroadcaster {

    public static final FileBroadcaster instance = new FileBroadcaster();

    /**
     * 文件存在时，以文件 Uri 作为数据发送广播
     */
    public final void broadcastFile(Context context, String filePath) {
        Intrinsics.checkNotNullParameter(context, Strings.lookup(""));
        // A null or empty path returns without a broadcast or an error.
        if (filePath != null && filePath.length() != 0) {
            // exists() is also true for directories.
            if (new File(filePath).exists()) {
                Intent intent = new Intent(Strings.lookup(""));
                intent.setData(Uri.fromFile(new File(filePath)));
                context.sendBroadcast(intent);
            }
        }
    }
}
