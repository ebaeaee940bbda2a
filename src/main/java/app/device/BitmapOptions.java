/*
 * Shares two preset BitmapFactory decode option sets, ALPHA_8 and ARGB_8888, both mutable and
 * undithered, and reads a photo file's EXIF rotation.
 */
package app.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.imaging.ExifRotation;
import app.util.Strings;

public class BitmapOptions {
    static {
        Strings.lookup("");
    }

    /**
     * These are shared instances, so a caller that changes a field changes it for every later
     * decode that uses them.
     */
    public static final BitmapFactory.Options argbOptions = new BitmapFactory.Options();
    public static final BitmapFactory.Options alpha8Options = new BitmapFactory.Options();

    static {
        alpha8Options.inPreferredConfig = Bitmap.Config.ALPHA_8;
        alpha8Options.inDither = false;
        alpha8Options.inMutable = true;

        argbOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        argbOptions.inDither = false;
        argbOptions.inMutable = true;
    }

    /**
     * Reads the whole file into memory and hands the bytes to ExifRotation; any exception or
     * OutOfMemoryError while reading or parsing leaves the result at 0 degrees.
     */
    public static int rotationDegreesOf(String bitmapPath) {
        int degrees = 0;
        try {
            final byte[] bytes = StorageUtils.readFileBytes(bitmapPath);
            degrees = ExifRotation.readDegrees(bytes);
        } catch (Exception | OutOfMemoryError ignore) {
        }
        return degrees;
    }
}
