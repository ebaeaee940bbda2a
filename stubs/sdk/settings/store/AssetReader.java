package sdk.settings.store;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the remote-config SDK's value reader. The values are those of the local settings
 * file that {@link remote.config.RemoteConfig#load} read; a key it lacks gives the caller's default.
 * A named file is opened from the settings folder next to it ({@code files/remote_config/}).
 */
public final class AssetReader {

    public static final AssetReader INSTANCE = new AssetReader();
    public static final AssetReader Companion = INSTANCE;

    static volatile JSONObject values = new JSONObject();
    static volatile File folder;
    public long timeoutMs;

    public static void setValues(JSONObject settings, File settingsFolder) {
        values = settings == null ? new JSONObject() : settings;
        folder = settingsFolder;
    }

    public static String getString(String key, String defValue) {
        Object value = values.opt(key);
        return value == null ? defValue : value.toString();
    }

    public static int getInt(String key, int defValue) {
        return values.optInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return values.optLong(key, defValue);
    }

    /** A value of the named section of the settings file. */
    public String getString(String section, String key, String defValue) {
        JSONObject part = values.optJSONObject(section);
        Object value = part == null ? null : part.opt(key);
        return value == null ? defValue : value.toString();
    }

    public int getInt(String section, String key, int defValue) {
        JSONObject part = values.optJSONObject(section);
        return part == null ? defValue : part.optInt(key, defValue);
    }

    public String readString(String key, String defValue) {
        return getString(key, defValue);
    }

    /** The named file of the settings folder, or null when there is none. */
    public InputStream open(String name) throws IOException {
        File dir = folder;
        File file = dir == null || name == null || name.isEmpty() ? null : new File(dir, name);
        return file != null && file.isFile() ? new FileInputStream(file) : null;
    }

    public void setTimeout(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
