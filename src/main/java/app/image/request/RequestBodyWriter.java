/*
 * Fills the JSON body of an upload request for buildUpload. Each call writes a fresh random UUID
 * and the current time in milliseconds, so two bodies from the same writer differ in those values.
 * It then adds appId, kind unless it is -1, and extra, and picks a caption from the caption
 * argument and the caption template of the entry. Finally it copies each of eight SettingsData
 * fields only when that field is non-empty. Any exception from the JSON calls leaves through
 * rethrow unchanged.
 */
package app.image.request;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.image.model.ResourceEntry;
import app.mine.entity.SettingsData;
import app.util.Strings;

import java.util.UUID;

import org.json.JSONObject;

public final class RequestBodyWriter extends Lambda implements Function1 {
    public final String $appId;
    public final String $caption;
    public final ResourceEntry $entry;
    public final String $extra;
    public final int $kind;
    public final SettingsData $settings;

    /**
     * $settings is read for every body and must be non-null; buildUpload rejects a null
     * settingsData before creating this writer.
     */
    public RequestBodyWriter(String appId, int kind, String extra, String caption, ResourceEntry resourceEntry, SettingsData settingsData) {
        super(1);
        this.$appId = appId;
        this.$kind = kind;
        this.$extra = extra;
        this.$caption = caption;
        this.$entry = resourceEntry;
        this.$settings = settingsData;
    }

    @Override
    public Object invoke(Object obj) {
        writeBody((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void writeBody(JSONObject jSONObject) {
        try {
            Intrinsics.checkNotNullParameter(jSONObject, Strings.resolve(""));
            jSONObject.put(Strings.resolve(""), UUID.randomUUID().toString());
            // The timestamp is stored as a decimal string, not as a number.
            jSONObject.put(Strings.resolve(""), String.valueOf(System.currentTimeMillis()));
            jSONObject.put(Strings.resolve(""), this.$appId);
            // -1 means no kind, and it is what buildUpload$default passes when kind is not given.
            if (this.$kind != -1) {
                jSONObject.put(Strings.resolve(""), this.$kind);
            }
            // A null extra leaves the key out, since JSONObject.put with a null value removes the
            // mapping.
            jSONObject.put(Strings.resolve(""), this.$extra);
            boolean hasTemplate = true;
            String template = null;
            // With a caption, a template containing the resolved placeholder has every occurrence
            // replaced by the caption. For caption cat, a template of Hi P, with P as the
            // placeholder, gives Hi cat, while a template of tag with no placeholder gives cattag.
            // The placeholder match is case-sensitive.
            if (!(this.$caption == null || this.$caption.length() == 0)) {
                String text = this.$caption;
                if (text == null) {
                    text = "";
                }
                // The entry's template either holds a placeholder for the caption or is appended to it.
                ResourceEntry resourceEntry = this.$entry;
                SettingsData entrySettings;
                if (!(resourceEntry == null || (entrySettings = resourceEntry.getSettings()) == null)) {
                    String captionTemplate = entrySettings.getCaptionTemplate();
                    if (captionTemplate != null) {
                        text = StringsKt.contains(captionTemplate, Strings.resolve(""), false) ? StringsKt.replace(captionTemplate, Strings.resolve(""), text, false) : Intrinsics.stringPlus(text, captionTemplate);
                    }
                }
                jSONObject.put(Strings.resolve(""), text);
            } else {
                ResourceEntry resourceEntry2 = this.$entry;
                SettingsData entrySettings2;
                if (!(resourceEntry2 == null || (entrySettings2 = resourceEntry2.getSettings()) == null)) {
                    template = entrySettings2.getCaptionTemplate();
                }
                if (template == null || template.length() == 0) {
                    hasTemplate = false;
                }
                if (!hasTemplate) {
                    jSONObject.put(Strings.resolve(""), Strings.resolve(""));
                } else {
                    String resolve = Strings.resolve("");
                    ResourceEntry resourceEntry3 = this.$entry;
                    SettingsData entrySettings3;
                    // The template is read again from the entry here, and it is known to be
                    // non-empty because hasTemplate stayed true.
                    jSONObject.put(resolve, (resourceEntry3 == null || (entrySettings3 = resourceEntry3.getSettings()) == null) ? null : entrySettings3.getCaptionTemplate());
                }
            }
            // Each optional setting is written only when it is non-null and non-empty, so an empty
            // value leaves its key absent instead of sending an empty string.
            CharSequence style = this.$settings.getStyle();
            if (!(style == null || style.length() == 0)) {
                jSONObject.put(Strings.resolve(""), this.$settings.getStyle());
            }
            CharSequence filter = this.$settings.getFilter();
            if (!(filter == null || filter.length() == 0)) {
                jSONObject.put(Strings.resolve(""), this.$settings.getFilter());
            }
            CharSequence effect = this.$settings.getEffect();
            if (!(effect == null || effect.length() == 0)) {
                jSONObject.put(Strings.resolve(""), this.$settings.getEffect());
            }
            CharSequence size = this.$settings.getSize();
            if (!(size == null || size.length() == 0)) {
                jSONObject.put(Strings.resolve(""), this.$settings.getSize());
            }
            CharSequence quality = this.$settings.getQuality();
            if (!(quality == null || quality.length() == 0)) {
                jSONObject.put(Strings.resolve(""), this.$settings.getQuality());
            }
            CharSequence format = this.$settings.getFormat();
            if (!(format == null || format.length() == 0)) {
                jSONObject.put(Strings.resolve(""), this.$settings.getFormat());
            }
            CharSequence language = this.$settings.getLanguage();
            if (!(language == null || language.length() == 0)) {
                jSONObject.put(Strings.resolve(""), this.$settings.getLanguage());
            }
            CharSequence theme = this.$settings.getTheme();
            if (!(theme == null || theme.length() == 0)) {
                jSONObject.put(Strings.resolve(""), this.$settings.getTheme());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
