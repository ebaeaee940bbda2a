package remote.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import sdk.settings.store.AssetReader;

/**
 * Stand-in for the remote-config service: instead of fetching, it reads the local settings file
 * {@code files/remote_config/settings.json} (a JSON object) and hands its values to
 * {@link AssetReader}. No file, or a file that is not JSON, leaves every key at its default.
 */
public final class RemoteConfig {

    public static final String FOLDER = "remote_config";
    public static final String FILE = "settings.json";

    public static boolean load(Context context) {
        File folder = new File(context.getFilesDir(), FOLDER);
        File file = new File(folder, FILE);
        JSONObject settings = new JSONObject();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                byte[] data = new byte[(int) file.length()];
                int n = 0;
                while (n < data.length) {
                    int r = in.read(data, n, data.length - n);
                    if (r < 0) break;
                    n += r;
                }
                settings = new JSONObject(new String(data, 0, n, StandardCharsets.UTF_8));
            } catch (Exception e) {
                settings = new JSONObject();
            }
        }
        AssetReader.setValues(settings, folder);
        return settings.length() > 0;
    }
}
