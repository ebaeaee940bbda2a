package app.ui.util

/** Defaults of a create's settings when no current settings are loaded. */
object SettingsDefaults {
    /** No fixed value: -1 leaves the choice to the server. */
    @JvmStatic
    fun defaultValue(): Int = -1
}
