/*
 * Produces a recolored copy of a bitmap or of a decoded drawable resource: tintResource decodes
 * the resource and hands it to tintBitmap, which draws the source through a color-matrix filter
 * onto a new bitmap.
 */
package app.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import app.util.Strings;

public class BitmapTinter
{
  static
  {
    Strings.resolve("");
  }
  
  public static Bitmap tintBitmap(Context context, Bitmap bitmap, int color)
  {
    // Replaces every pixel's color with the given one, scaling by the source alpha
    ColorMatrix matrix = new ColorMatrix();
    // Each RGB row ignores the source channels and adds the tint component (0 to 255) as a
    // constant; only the alpha row reads the source, scaling its alpha by tint alpha over 255, so
    // tint alpha 128 over an opaque pixel gives about 128.
    matrix.set(new float[] { 0.0F, 0.0F, 0.0F, 0.0F, Color.red(color), 0.0F, 0.0F, 0.0F, 0.0F, Color.green(color), 0.0F, 0.0F, 0.0F, 0.0F, Color.blue(color), 0.0F, 0.0F, 0.0F, Color.alpha(color) / 255.0F, 0.0F });
    // Same size and config as the source, which is left untouched.
    Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    paint.setColorFilter(new ColorMatrixColorFilter(matrix));
    canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
    return result;
  }
  
  public static Bitmap tintResource(Context context, int resId, int color)
  {
    return tintBitmap(context, BitmapFactory.decodeResource(context.getResources(), resId), color);
  }
}
