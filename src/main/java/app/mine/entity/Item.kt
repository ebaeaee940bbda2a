/*
 * Work record built from list JSON; strings are read through optString, so missing keys give empty
 * strings, and type and status default to 0. setting is built only for a JSON object under
 * "settings", and payload only for a non-empty "payload" string, so both can be null. extra is
 * never read from JSON. kind, action and settings return type, status and setting unchanged.
 */
package app.mine.entity

import app.db.Record
import org.json.JSONObject
import java.io.Serializable

/**
 * One of the user's works. `type` is the kind of create it came from, `status` its state
 * ([Record.Kind]); `kind` and `action` are the names the Mine tab reads them under.
 */
data class Item(
    var id: String? = null,
    var name: String? = null,
    var createTime: String? = null,
    var type: Int = 0,
    var status: Int = 0,
    var content: String? = null,
    var imageUrl: String? = null,
    var setting: SettingsData? = null,
    var payload: Payload? = null,
    var extra: ItemExtra? = null,
    var fallbackUrl: String? = null,
) : Serializable {

    constructor(json: JSONObject) : this(
        id = json.optString("id"),
        name = json.optString("name"),
        createTime = json.optString("createTime"),
        type = json.optInt("type"),
        status = json.optInt("status"),
        content = json.optString("content"),
        imageUrl = json.optString("imageUrl"),
        setting = json.optJSONObject("settings")?.let { SettingsData(it) },
        payload = json.optString("payload").takeIf { it.isNotEmpty() }?.let { Payload(it) },
        fallbackUrl = json.optString("fallbackUrl"),
    )

    val kind: Int get() = type
    val action: Int get() = status
    val settings: SettingsData? get() = setting
}

/** Extra data a create adds to a work. */
data class ItemExtra(var keyWord: String? = null) : Serializable
