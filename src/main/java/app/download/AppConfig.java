/*
 * Supplies a BaseConfig whose typed getters forward each key and default to AssetReader unchanged,
 * while its tag, name and key come from Strings.resolve.
 */
package app.download;

import app.util.Strings;
import lib.config.BaseConfig;
import sdk.settings.store.AssetReader;

public class AppConfig extends BaseConfig {

    @Override
    public String getTag() {
        return Strings.resolve("");
    }

    @Override
    public String getName() {
        return Strings.resolve("");
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // No caching happens here, so each typed getter call goes to AssetReader again.
        return AssetReader.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return AssetReader.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return AssetReader.getString(key, defaultValue);
    }

    @Override
    public String getKey() {
        return Strings.resolve("");
    }
}
