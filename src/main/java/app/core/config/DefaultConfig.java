/*
 * Holds the single shared Config instance; the private constructor prevents any other instance.
 */
package app.core.config;

import app.common.config.api.Config;

public final class DefaultConfig implements Config {
    public static final DefaultConfig INSTANCE = new DefaultConfig();

    private DefaultConfig() {
    }
}
