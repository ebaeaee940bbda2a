/*
 * Storage helpers: choose a cache directory, copy files and directory trees through file channels,
 * read and write app-private files, delete trees, and find or add MediaStore image rows. copyPath
 * delegates to copyRecursive, which walks directories and sends each file through copyFile to
 * copyChannel, and copyChannel closes both streams it is given. The private-file reader and writer
 * swallow exceptions and report failure as null or false, while the copy and byte-reading methods
 * let exceptions propagate.
 */
package app.device;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.util.Strings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class StorageUtils
{
  static
  {
    Strings.resolve("");
    Strings.resolve("");
    Strings.resolve("");
  }
  
  public static String getCacheDirPath(Context context)
  {
    File externalCacheDir;
    if (isExternalStorageMounted()) {
      externalCacheDir = context.getExternalCacheDir();
    } else {
      externalCacheDir = null;
    }
    // The internal cache is used when external storage is not mounted or the context gives no
    // external cache directory.
    File baseDir = externalCacheDir == null ? context.getCacheDir() : externalCacheDir;
    File cacheDir = new File(baseDir.getPath() + File.separator + Strings.resolve(""));
    // A missing subdirectory is created; if creation fails the method returns null instead of a
    // path.
    if (!cacheDir.exists() && !cacheDir.mkdir()) {
      return null;
    }
    return cacheDir.getAbsolutePath();
  }
  
  @TargetApi(21)
  public static boolean copyChannel(FileInputStream input, FileOutputStream output)
    throws Exception
  {
    // Both channels and streams are closed in finally, even on failure, so callers cannot reuse
    // them; true means no exception was thrown.
    FileChannel inChannel = input.getChannel();
    FileChannel outChannel = output.getChannel();
    int chunkSize = 0x200000;
    // Copy in chunks of at most 2 MiB, forcing each chunk to storage
    try
    {
      while (inChannel.position() != inChannel.size())
      {
        // The last chunk shrinks to what remains, so a 5 MiB file is copied as 2, 2 and 1 MiB.
        if (inChannel.size() - inChannel.position() < chunkSize) {
          chunkSize = (int)(inChannel.size() - inChannel.position());
        } else {
          chunkSize = 0x200000;
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(chunkSize);
        // The read advances the input position that ends the loop; flip limits the buffer to the
        // bytes read so only those are written.
        inChannel.read(buffer);
        ((Buffer) buffer).flip();
        outChannel.write(buffer);
        // Flushes file content but not metadata to the device.
        outChannel.force(false);
      }
    }
    finally
    {
      inChannel.close();
      outChannel.close();
      input.close();
      output.close();
    }
    return true;
  }
  
  public static boolean isPresent(File file)
  {
    return (file != null) && (file.exists());
  }
  
  public static boolean copyRecursive(String sourcePath, String targetPath)
    throws Exception
  {
    File source = new File(sourcePath);
    File target = new File(targetPath);
    // A plain-file source is copied straight to the target; a directory source copies each child
    // and stops with false at the first failure.
    if (source.isFile()) {
      return copyFile(source, target);
    }
    if (!target.exists()) {
      target.mkdirs();
    }
    File[] files = source.listFiles();
    // listFiles gives null when the source is missing or unreadable.
    if (files == null) {
      return false;
    }
    for (File child : files)
    {
      if (child.isFile())
      {
        // Child targets join targetPath, a resolved separator string and the child's name.
        if (!copyFile(new File(child.getPath()), new File(targetPath + Strings.resolve("") + child.getName()))) {
          return false;
        }
      }
      else if (child.isDirectory())
      {
        if (!copyRecursive(child.getPath(), targetPath + Strings.resolve("") + child.getName())) {
          return false;
        }
      }
    }
    return true;
  }
  
  public static boolean copyPath(Context context, String sourcePath, String targetPath)
    throws Exception
  {
    return copyRecursive(sourcePath, targetPath);
  }
  
  public static boolean writeInternalFile(Context context, String content, String fileName)
  {
    OutputStreamWriter writer = null;
    try
    {
      // Names resolve inside the app's private files directory.
      File file = context.getFileStreamPath(fileName);
      // Deleting first makes the new content replace the old rather than mix with it.
      if (file.exists()) {
        file.delete();
      }
      writer = new OutputStreamWriter(new FileOutputStream(file));
      writer.write(content);
      writer.flush();
      return true;
    }
    catch (Exception ignored) {}
    finally
    {
      if (writer != null) {
        try
        {
          writer.close();
        }
        catch (Exception ignored) {}
      }
    }
    return false;
  }
  
  public static Uri getMediaUriForFile(Context context, File file)
  {
    String path = file.getAbsolutePath();
    Cursor cursor = null;
    try
    {
      // Queries image rows whose selection matches the absolute path, asking for one resolved
      // column.
      cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { Strings.resolve("") }, Strings.resolve(""), new String[] { path }, null);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        try
        {
          // A row was found: its id is appended to a resolved base URI; a failure here returns
          // null rather than inserting.
          int id = cursor.getInt(cursor.getColumnIndex(Strings.resolve("")));
          return Uri.withAppendedPath(Uri.parse(Strings.resolve("")), "" + id);
        }
        catch (Exception e)
        {
          return null;
        }
      }
      // No matching row, or a failed query, falls through to inserting a new entry.
      return insertMediaEntry(context, file, path);
    }
    catch (Exception e)
    {
      return insertMediaEntry(context, file, path);
    }
    finally
    {
      // Runs on every path, including after insertMediaEntry has returned.
      if (cursor != null) {
        cursor.close();
      }
    }
  }
  
  public static boolean isExternalStorageMounted()
  {
    return Environment.getExternalStorageState().equals(Strings.resolve(""));
  }
  
  public static Uri insertMediaEntry(Context context, File file, String path)
  {
    // Only existing files are registered; a null insert result falls back to a file URI, while an
    // exception gives null.
    if (file.exists())
    {
      ContentValues values = new ContentValues();
      values.put(Strings.resolve(""), path);
      try
      {
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return uri == null ? Uri.fromFile(file) : uri;
      }
      catch (Exception e)
      {
        return null;
      }
    }
    return null;
  }
  
  public static byte[] readFileBytes(String path)
    throws IOException
  {
    File file = new File(path);
    long length = file.length();
    // Lengths above Integer.MAX_VALUE cannot fit in a byte array.
    if (length > 2147483647L)
    {
      System.out.println(Strings.resolve(""));
      return null;
    }
    FileInputStream input = new FileInputStream(file);
    int size = (int)length;
    byte[] bytes = new byte[size];
    int offset;
    int read;
    try
    {
      // read may return fewer bytes than asked, so the loop continues until the array is full or
      // the stream ends.
      for (offset = 0; offset < size; offset += read)
      {
        read = input.read(bytes, offset, size - offset);
        if (read < 0) {
          break;
        }
      }
      // A file that shrank during reading leaves offset short and raises IOException naming the
      // file.
      if (offset != size) {
        throw new IOException(Strings.resolve("") + file.getName());
      }
    }
    finally
    {
      input.close();
    }
    return bytes;
  }
  
  public static String readInternalFile(Context context, String fileName, long maxLength)
  {
    BufferedReader reader = null;
    String result = null;
    try
    {
      // Any exception leaves result null; a non-positive maxLength means no size limit.
      File file = context.getFileStreamPath(fileName);
      // Missing files and files over the limit (when one is given) are not read
      if ((!file.exists()) || ((maxLength > 0L) && (file.length() > maxLength))) {
        return null;
      }
      reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
      StringBuilder builder = new StringBuilder();
      String line;
      while ((line = reader.readLine()) != null)
      {
        // Lines are rejoined with \n, so a trailing line terminator is dropped and \r\n becomes
        // \n.
        if (builder.length() > 0) {
          builder.append("\n");
        }
        builder.append(line);
      }
      result = builder.toString();
    }
    catch (Exception ignored) {}
    finally
    {
      if (reader != null) {
        try
        {
          reader.close();
        }
        catch (Exception ignored) {}
      }
    }
    return result;
  }
  
  public static boolean copyFile(File source, File target)
    throws Exception
  {
    // FileOutputStream creates or truncates the target; copyChannel closes both streams.
    try (FileInputStream input = new FileInputStream(source))
    {
      return copyChannel(input, new FileOutputStream(target));
    }
  }
  
  public static boolean delete(String path)
  {
    // Null or empty paths give false, while a path that does not exist gives true from the File
    // overload.
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    return delete(new File(path));
  }
  
  public static boolean delete(File file)
  {
    boolean present = isPresent(file);
    boolean allDeleted = true;
    if (!present) {
      return true;
    }
    if (file.isFile()) {
      return file.delete();
    }
    File[] files = file.listFiles();
    if (files != null) {
      for (File child : files) {
        // The non-short-circuit & makes every child get a delete attempt even after one fails.
        allDeleted &= delete(child);
      }
    }
    // The directory is deleted after its children, and & still runs the delete when a child
    // failed.
    return file.delete() & allDeleted;
  }
}
