/*
 * Keeps the numeric id read from profile JSON.
 */
package app.core.model;

import org.json.JSONObject;

/** The profile settings (ProfileConfig); the category view model reads its id. */
public final class ProfileData {
    public final int id;

    public ProfileData(JSONObject json) {
        // optInt yields 0 when "id" is absent or not a number, so 0 means no usable id.
        this.id = json.optInt("id");
    }

    public final int getId() {
        return this.id;
    }
}
