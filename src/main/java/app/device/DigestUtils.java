/*
 * Hashes a byte array with a digest algorithm named by a resolved string and renders the hash as
 * hex; digestHex returns null if anything throws.
 */
package app.device;

import app.util.Strings;

import java.security.MessageDigest;

public class DigestUtils
{
  public static String digestHex(byte[] data)
  {
    try
    {
      MessageDigest digest = MessageDigest.getInstance(Strings.resolve("LC4M"));
      digest.update(data);
      return toHex(digest.digest());
    }
    catch (Exception e) {}
    return null;
  }
  
  public static String toHex(byte[] data)
  {
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < data.length; i++)
    {
      // Bytes are signed, so -16 (0xF0) becomes 240.
      int value = data[i];
      if (value < 0) {
        value += 256;
      }
      // Values such as 10 render as one hex digit, so a resolved prefix is added first.
      if (value < 16) {
        buffer.append(Strings.resolve("UQ=="));
      }
      buffer.append(Integer.toHexString(value));
    }
    return buffer.toString();
  }
}
