package app.mine.entity

import org.json.JSONObject
import java.io.Serializable

/** The settings a work is made with: its name, its layout type and its source picture. */
data class SettingsData(
    var name: String? = null,
    var type: String? = null,
    var imagePath: String? = null,
) : Serializable {

    constructor(json: JSONObject) : this(
        json.optString("name"),
        json.optString("type"),
        json.optString("imagePath"),
    )
}
