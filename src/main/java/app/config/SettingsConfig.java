/*
 * Provides the one SettingsConfig, whose value is a SettingsData parsed from its JSON config.
 * Construction happens inside Holder's static initializer, and ConfigLoader's constructor loads
 * the config at once. The static getInstance and Companion.getInstance hand back that shared
 * object.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ResultKt;

import app.mine.entity.SettingsData;
import app.util.Strings;

import org.json.JSONObject;

public final class SettingsConfig extends ConfigLoader<SettingsData> {
    public static final Companion Companion;
    public static final SettingsConfig instance;

    static {
        Companion = new Companion(null);
        // Triggers Holder's initialization, which builds the loader, so the config is read on
        // first use of SettingsConfig.
        instance = Holder.INSTANCE.getSettings();
    }

    public static final SettingsConfig getInstance() {
        return SettingsConfig.instance;
    }

    @Override
    public String getAssetName() {
        return Strings.decode("");
    }

    @Override
    public SettingsData parse(final JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, Strings.decode(""));
        try {
            // The value is set here and again by applyJson with the same result.
            this.setValue(new SettingsData(jsonObject));
            return this.getValue();
        }
        catch (final Throwable t) {
            // A failing SettingsData constructor makes parse return null, so value stays null and
            // loadConfig tries the asset copy next.
            ResultKt.createFailure(t); // Result.constructor-impl is the identity
            return null;
        }
    }

    public static final class Companion {
        public Companion() {}

        public final SettingsConfig getInstance() {
            return SettingsConfig.getInstance();
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static final SettingsConfig settings;

        static {
            settings = new SettingsConfig();
        }

        public final SettingsConfig getSettings() {
            return Holder.settings;
        }
    }
}
