/*
 * Makes a single ProfileConfig whose loaded value is a ProfileData built from the JSON config.
 * Holder's static initializer constructs it, and the ConfigLoader constructor reads and parses the
 * config immediately. getInstance and Companion.getInstance both return that same object.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ResultKt;

import app.core.model.ProfileData;
import app.util.Strings;

import org.json.JSONObject;

public final class ProfileConfig extends ConfigLoader<ProfileData> {
    public static final Companion Companion;
    public static final ProfileConfig instance;

    static {
        Companion = new Companion(null);
        // Initializing Holder constructs the loader on the spot, so the config is read the first
        // time ProfileConfig is used.
        instance = Holder.INSTANCE.getProfile();
    }

    public static final ProfileConfig getInstance() {
        return ProfileConfig.instance;
    }

    @Override
    public String getAssetName() {
        return Strings.decode("");
    }

    @Override
    public ProfileData parse(final JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, Strings.decode(""));
        try {
            // setValue here, followed by applyJson in the loader, stores the same object twice.
            this.setValue(new ProfileData(jsonObject));
            return this.getValue();
        }
        catch (final Throwable t) {
            // Any throwable from building ProfileData yields null, which leaves value null so the
            // loader falls back to the asset copy.
            ResultKt.createFailure(t); // Result.constructor-impl is the identity
            return null;
        }
    }

    public static final class Companion {
        public Companion() {}

        public final ProfileConfig getInstance() {
            return ProfileConfig.getInstance();
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static final ProfileConfig profile;

        static {
            profile = new ProfileConfig();
        }

        public final ProfileConfig getProfile() {
            return Holder.profile;
        }
    }
}
