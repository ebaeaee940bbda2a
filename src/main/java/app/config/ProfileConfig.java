package app.config;

import UM.UHUMX.XVVMM.NUII1_2;
import UM.UHUMX.XVVMM.WWMVXVI_2;
import UM.VV11WN_2;
import UM.VWHWI_2;

import app.core.model.ProfileData;
import app.util.Strings;

import org.json.JSONObject;

public final class ProfileConfig extends ConfigLoader<ProfileData> {
    public static final Companion Companion;
    public static final ProfileConfig instance;

    static {
        Companion = new Companion(null);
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
        NUII1_2.HIHMNW(jsonObject, Strings.decode(""));
        try {
            final VWHWI_2.MVH resultCompanion = VWHWI_2.HIHMNW;
            this.setValue(new ProfileData(jsonObject));
            return this.getValue();
        }
        catch (final Throwable t) {
            final VWHWI_2.MVH resultCompanion = VWHWI_2.HIHMNW;
            VWHWI_2.MUIWXNU(VV11WN_2.MVH(t));
            return null;
        }
    }

    public static final class Companion {
        public Companion() {}

        public final ProfileConfig getInstance() {
            return ProfileConfig.getInstance();
        }

        public Companion(final WWMVXVI_2 marker) {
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
