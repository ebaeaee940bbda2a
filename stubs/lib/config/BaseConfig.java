package lib.config;

/** Stand-in for the config SDK's module config: the app names it and hands out its values. */
public abstract class BaseConfig {

    public abstract String getTag();

    public abstract String getName();

    public abstract String getKey();

    public abstract int getInt(String key, int defaultValue);

    public abstract long getLong(String key, long defaultValue);

    public abstract String getString(String key, String defaultValue);
}
