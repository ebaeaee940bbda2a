/*
 * Discovers storage volume paths and caches them in shared static fields. getVolumes calls
 * StorageManager methods looked up by reflection, keeps volumes whose state matches a resolved
 * string, classifies each as type 0 or 1 and records total and free bytes in FileChunk objects.
 * getStoragePaths turns those into a path list, falling back to environment variables and the
 * external storage directory when getVolumes yields nothing. refresh clears the cache and, when
 * VersionChecks.isLollipopDevice is set, repopulates it; only the reflection lookup is
 * synchronized.
 */
package app.device;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import app.session.FileChunk;
import app.util.Strings;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class StorageVolumes
{
  static
  {
    Strings.resolve("");
  }
  
  /**
   * Null means not yet computed; once set, getStoragePaths returns this list object itself.
   */
  public static ArrayList<String> cachedPaths;
  /**
   * Holds the last type 1 path, the secondary variable's first entry, or the fallback external
   * directory.
   */
  public static String selectedPath = "";
  public static Method getVolumePathsMethod = null;
  public static Method getVolumeStateMethod = null;
  /**
   * Set after the first attempt whether it succeeded or not, so a failed lookup is never retried.
   */
  public static boolean reflectionReady = false;
  /**
   * Replaced with the latest list on each successful getVolumes run.
   */
  public static final List<FileChunk> volumeInfos = new ArrayList<>();
  
  public static void clearCache()
  {
    selectedPath = null;
    cachedPaths = null;
  }
  
  public static void refresh(Context context)
  {
    clearCache();
    if (VersionChecks.isLollipopDevice) {
      getStoragePaths(context);
    }
  }
  
  public static ArrayList<String> getStoragePaths(Context context)
  {
    // A cached list, even an empty one, is returned as is, so callers share it.
    ArrayList<String> cached = cachedPaths;
    if (cached != null) {
      return cached;
    }
    if ((cached != null) && (!cached.isEmpty())) {
      return new ArrayList<>(cachedPaths);
    }
    ArrayList<String> paths = new ArrayList<>();
    List<FileChunk> volumes = getVolumes(context);
    if ((volumes != null) && (!volumes.isEmpty()))
    {
      for (FileChunk volume : volumes)
      {
        // index holds the type assigned in getVolumes; types other than 0 and 1 are ignored.
        int type = volume.index;
        if (type == 0)
        {
          String path = volume.path;
          if (!TextUtils.isEmpty(path)) {
            paths.add(path);
          }
          continue;
        }
        if (type == 1)
        {
          String path = volume.path;
          if (!TextUtils.isEmpty(path))
          {
            // With several type 1 volumes the last one ends up in selectedPath.
            selectedPath = volume.path;
            paths.add(path);
          }
        }
      }
    }
    else
    {
      String primary = System.getenv(Strings.resolve(""));
      if ((!TextUtils.isEmpty(primary)) && (isDirectory(primary))) {
        paths.add(primary);
      }
      String secondary = System.getenv(Strings.resolve(""));
      if (!TextUtils.isEmpty(secondary))
      {
        // Only the first split entry is used, and only if it is an existing directory with nonzero
        // size that differs from the primary path.
        String[] parts = secondary.split(Strings.resolve(""));
        if (parts.length > 0)
        {
          String first = parts[0];
          if ((isDirectory(first)) && (getTotalBytes(first) > 0L) && (!TextUtils.equals(primary, first)))
          {
            paths.add(first);
            selectedPath = first;
          }
        }
      }
      // A last resort when nothing was found and the storage state matches a resolved string.
      if ((paths.size() <= 0) && (TextUtils.equals(Strings.resolve(""), Environment.getExternalStorageState()))) {
        paths.add(selectedPath = Environment.getExternalStorageDirectory().getAbsolutePath());
      }
    }
    // The cache keeps a copy, so the returned list can be changed without touching it.
    ArrayList<String> current = cachedPaths;
    if (current == null)
    {
      cachedPaths = new ArrayList<>(paths);
    }
    else
    {
      current.clear();
      cachedPaths.addAll(paths);
    }
    return paths;
  }
  
  public static List<FileChunk> getVolumes(Context context)
  {
    String primaryPath = null;
    // A null context or an absent StorageManager yields null, sending getStoragePaths to its
    // fallback.
    if (context == null) {
      return null;
    }
    StorageManager storageManager = (StorageManager)context.getSystemService(Strings.resolve(""));
    if (storageManager == null) {
      return null;
    }
    // Hidden StorageManager methods are looked up once
    synchronized (StorageVolumes.class)
    {
      if (!reflectionReady)
      {
        try
        {
          // The first lookup's result is discarded; if it throws, the next two are skipped and
          // stay null.
          storageManager.getClass().getMethod(Strings.resolve("")).setAccessible(true);
          (getVolumePathsMethod = storageManager.getClass().getMethod(Strings.resolve(""))).setAccessible(true);
          (getVolumeStateMethod = storageManager.getClass().getMethod(Strings.resolve(""), String.class)).setAccessible(true);
        }
        catch (Exception ignored) {}
        reflectionReady = true;
      }
    }
    Method pathsMethod = getVolumePathsMethod;
    if (pathsMethod == null) {
      return null;
    }
    String[] volumePaths = null;
    try
    {
      // A failed invoke leaves volumePaths null, and the method returns null.
      volumePaths = (String[])pathsMethod.invoke(storageManager);
    }
    catch (Exception ignored) {}
    if (volumePaths != null)
    {
      if (getVolumeStateMethod == null) {
        return null;
      }
      try
      {
        // primaryPath is needed only for the classification used when VersionChecks.isLollipop()
        // is false.
        if (TextUtils.equals(Strings.resolve(""), Environment.getExternalStorageState()))
        {
          File externalStorageDirectory = Environment.getExternalStorageDirectory();
          if (externalStorageDirectory != null) {
            primaryPath = externalStorageDirectory.getAbsolutePath();
          }
        }
      }
      catch (Exception ignored) {}
      List<FileChunk> volumes = new ArrayList<>();
      for (int i = 0; i < volumePaths.length; i++)
      {
        String volumePath = volumePaths[i];
        if (!TextUtils.isEmpty(volumePath)) {
          try
          {
            String state = (String)getVolumeStateMethod.invoke(storageManager, volumePath);
            if (Strings.resolve("").equals(state))
            {
              // Type 0 is a non-removable volume, or the primary path on the other branch; type 1
              // is everything else.
              int type = VersionChecks.isLollipop() ? (Environment.isExternalStorageRemovable(new File(volumePath)) ? 1 : 0)
                  : (TextUtils.equals(volumePath, primaryPath) ? 0 : 1);
              // Casting the first factor to long avoids int overflow: 1,000,000 blocks of 4096
              // bytes is 4,096,000,000.
              StatFs statFs = new StatFs(volumePath);
              volumes.add(new FileChunk(context, volumePath, type, (long)statFs.getBlockSize() * statFs.getBlockCount(),
                  (long)statFs.getAvailableBlocks() * statFs.getBlockSize()));
            }
          }
          catch (Exception ignored) {}
        }
      }
      volumeInfos.clear();
      volumeInfos.addAll(volumes);
      return volumes;
    }
    return null;
  }
  
  public static boolean isDirectory(String path)
  {
    File file = new File(path);
    return (file.exists()) && (file.isDirectory());
  }
  
  public static long getTotalBytes(String path)
  {
    try
    {
      // Any failure gives 0, which getStoragePaths treats as an unusable path.
      StatFs statFs = new StatFs(path);
      long blockCount = statFs.getBlockCount();
      int blockSize = statFs.getBlockSize();
      return blockCount * blockSize;
    }
    catch (Exception e) {}
    return 0L;
  }
}
