package app.mine.entity

import org.json.JSONObject
import java.io.Serializable

/** The settings a work is made with, sent with a create request. */
data class SettingsData(
    var imagePath: String? = null,
    var style: String? = null,
    var captionTemplate: String? = null,
    var scale: String? = null,
    var filter: String? = null,
    var effect: String? = null,
    var size: String? = null,
    var strength: String? = null,
    var name: String? = null,
    var type: String? = null,
) : Serializable {

    constructor(json: JSONObject) : this(
        json.optString("imagePath"),
        json.optString("style"),
        json.optString("captionTemplate"),
        json.optString("scale"),
        json.optString("filter"),
        json.optString("effect"),
        json.optString("size"),
        json.optString("strength"),
        json.optString("name"),
        json.optString("type"),
    )
}
