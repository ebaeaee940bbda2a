/*
 * Draws a laid-out view into a new bitmap of its size.
 */
package app.mine.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view into a bitmap of its size. */
public final class ViewCapture {

    public static Bitmap capture(View view) {
        // A view not yet laid out has zero size, which createBitmap rejects, so null is returned
        // instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // At four bytes per pixel, a 1080x1920 view takes 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
