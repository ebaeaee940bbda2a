package app.config;

import UM.UHUMX.XVVMM.NUII1_2;
import UM.UHUMX.XVVMM.WWMVXVI_2;
import UM.VV11WN_2;
import UM.VWHWI_2;

import app.mine.entity.SettingsData;
import app.util.Strings;

import org.json.JSONObject;

public final class SettingsConfig extends ConfigLoader<SettingsData> {
    public static final Companion Companion;
    public static final SettingsConfig instance;

    static {
        Companion = new Companion(null);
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
        NUII1_2.HIHMNW(jsonObject, Strings.decode(""));
        try {
            final VWHWI_2.MVH resultCompanion = VWHWI_2.HIHMNW;
            this.setValue(new SettingsData(jsonObject));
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

        public final SettingsConfig getInstance() {
            return SettingsConfig.getInstance();
        }

        public Companion(final WWMVXVI_2 marker) {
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
