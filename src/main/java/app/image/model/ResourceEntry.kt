/*
 * Picture entry built from page JSON, carrying share fields, optional create settings and the
 * category it belongs to. The JSON constructor reads strings through optString, so missing keys
 * arrive as empty strings rather than null, and settings is built only when a "settings" object is
 * present. value and selected are never read from JSON; the two-argument constructor sets them for
 * an entry that is a choice rather than a picture.
 */
package app.image.model

import app.mine.entity.SettingsData
import org.json.JSONObject
import java.io.Serializable

/** A picture offered by a category page, with the settings a create from it uses. */
data class ResourceEntry(
    var imageUrl: String? = null,
    var fallbackUrl: String? = null,
    var tag: String? = null,
    var shareContent: String? = null,
    var shareSource: String? = null,
    var settings: SettingsData? = null,
    var value: String? = null,
    var selected: Boolean = false,
    var parentCode: String? = null,
    var parentName: String? = null,
) : Serializable {

    constructor(json: JSONObject, parentCode: String?, parentName: String?) : this(
        imageUrl = json.optString("imageUrl"),
        fallbackUrl = json.optString("fallbackUrl"),
        tag = json.optString("tag"),
        shareContent = json.optString("shareContent"),
        shareSource = json.optString("shareSource"),
        settings = json.optJSONObject("settings")?.let { SettingsData(it) },
        parentCode = parentCode,
        parentName = parentName,
    )

    /** PageRepository passes the category's code as a number. */
    constructor(json: JSONObject, parentCode: Int, parentName: String?) : this(json, parentCode.toString(), parentName)

    constructor(value: String, selected: Boolean) : this(value = value, selected = selected, imageUrl = null)
}
