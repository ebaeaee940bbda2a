/*
 * Loads two string lists from one JSON config into a single shared instance, created when
 * ConfigFactory's class is initialised. The constructor runs load, which parses what AssetReader
 * returns for CONFIG_FILE. If either list is still empty, it then parses the copy in the app's
 * assets. parseJson replaces only a list whose array is present. INSTANCE, getInstance and both
 * holders all return the same object.
 */
package app.config;

import sdk.settings.store.AssetReader;

import android.content.Context;
import android.content.res.AssetManager;

import app.util.Strings;

import com.ai.app.CameraApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 从 JSON 配置中加载两组列表的单例。
 */
public final class TipsConfig {

    /** 持有单例实例。 */
    public static final class ConfigFactory {

        public static final ConfigFactory INSTANCE = new ConfigFactory();

        /**
         * This is created during class initialisation, so CameraApp's context must be ready by the
         * first access. An exception escaping load surfaces as ExceptionInInitializerError.
         */
        public static final TipsConfig config = new TipsConfig();

        public final TipsConfig getConfig() {
            return config;
        }
    }

    /** 伴生对象：返回单例。 */
    public static final class ConfigHolder {


        public final TipsConfig getConfig() {
            return TipsConfig.getInstance();
        }

    }

    static {
        Strings.decode("");
    }

    public static final String CONFIG_FILE = Strings.decode("");

    public static final ConfigHolder Companion = new ConfigHolder();

    /** 单例实例 */
    public static final TipsConfig INSTANCE = ConfigFactory.INSTANCE.getConfig();


    /** 返回单例 */
    public static TipsConfig getInstance() {
        return INSTANCE;
    }



    public ArrayList<CharSequence> primaryList = new ArrayList<>();
    public ArrayList<String> secondaryList = new ArrayList<>();

    /** 构造时加载配置 */
    public TipsConfig() {
        load();
    }

    /** InputStream → String */
    public String readStream(InputStream stream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        while (reader.ready()) {
            // Lines are joined with no separator, which JSON parsing tolerates because line breaks
            // are only whitespace between tokens.
            sb.append(reader.readLine());
        }
        String str = sb.toString();

        return str;
    }

    /** 读取 JSON 中的两组列表（不含各自的最后一项） */
    public void parseJson(JSONObject jsonObject) {

        JSONArray primaryArray = jsonObject.optJSONArray(Strings.decode(""));
        if (primaryArray != null) {
            getPrimaryList().clear();
            // For example, a 4-entry array yields entries 0 to 2, while an array of 0 or 1 entries
            // leaves the list empty.
            for (int i = 0; i < primaryArray.length() - 1; i++) {
                String it = primaryArray.optString(i);
                getPrimaryList().add(it);
            }
        }

        JSONArray secondaryArray = jsonObject.optJSONArray(Strings.decode(""));
        if (secondaryArray != null) {
            secondaryList.clear();
            for (int i = 0; i < secondaryArray.length() - 1; i++) {
                String it = secondaryArray.optString(i);
                secondaryList.add(it);
            }
        }
    }

    public ArrayList<CharSequence> getPrimaryList() {
        return primaryList;
    }

    /** 从 assets 读取字符串 */
    public String readAsset(String name, Context context) {

        StringBuilder builder = new StringBuilder();
        AssetManager manager = context.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(manager.open(name)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // A read error keeps what was read so far. An empty or cut-off result then fails
            // JSONObject parsing in load, which ignores the failure.
            e.printStackTrace();
        }
        String str = builder.toString();

        return str;
    }

    /** 加载配置：先经 {@link AssetReader} 读取，任一列表为空时再从 assets 读取 */
    public void load() {
        try {
            Context context = CameraApp.Companion.getContext();

            // AssetReader.open sits outside the inner catch, so its exceptions reach the outer
            // catch and are rethrown. A null stream just skips this source.
            InputStream file = AssetReader.INSTANCE.open(CONFIG_FILE);
            try {
                if (file != null) {
                    parseJson(new JSONObject(readStream(file)));
                }
            } catch (Exception ignored) {
            } finally {
                if (file != null) {
                    file.close();
                }
            }
            try {
                if (primaryList.isEmpty() || secondaryList.isEmpty()) {
                    parseJson(new JSONObject(readAsset(CONFIG_FILE, context)));
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions too, such as an IOException from close, without the
            // constructor declaring them.
            throw sneakyThrow(thrown);
        }

    }

    /** 不声明受检异常地重新抛出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
        // clause. The cast does nothing at run time.
        throw (T) thrown;
    }
}
