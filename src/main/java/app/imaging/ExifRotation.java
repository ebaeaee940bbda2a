/*
 * Parses EXIF from the byte array and returns ExifInterface's rotation, which is 0, 90, 180 or
 * 270; an unreadable stream throws IOException.
 */
package app.imaging;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/** Reads how far a JPEG is turned, in degrees, from its EXIF orientation. */
public final class ExifRotation {

    public static int readDegrees(byte[] bytes) throws IOException {
        return new ExifInterface(new ByteArrayInputStream(bytes)).getRotationDegrees();
    }
}
