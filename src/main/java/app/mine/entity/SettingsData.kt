/*
 * Create settings parsed from JSON, where missing keys become empty strings through optString.
 */
package app.mine.entity

import org.json.JSONObject
import java.io.Serializable

/** The settings a work is made with, sent with a create request. */
data class SettingsData(
    var imagePath: String? = null,
    var style: String? = null,
    var captionTemplate: String? = null,
    var filter: String? = null,
    var effect: String? = null,
    var size: String? = null,
    var quality: String? = null,
    var format: String? = null,
    var language: String? = null,
    var theme: String? = null,
    var name: String? = null,
    var type: String? = null,
    var timeout: String? = null,
) : Serializable {

    /**
     * The twelve values fill the fields from imagePath to type by position, and timeout stays
     * null; inserting a field in the middle of the list would shift every later argument.
     */
    constructor(json: JSONObject) : this(
        json.optString("imagePath"),
        json.optString("style"),
        json.optString("captionTemplate"),
        json.optString("filter"),
        json.optString("effect"),
        json.optString("size"),
        json.optString("quality"),
        json.optString("format"),
        json.optString("language"),
        json.optString("theme"),
        json.optString("name"),
        json.optString("type"),
    )
}
