/*
 * Static helpers that read and write string values in one SharedPreferences file; both accessors
 * open it through getPreferences, so they share the same file.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import app.util.Strings;

public class PreferenceStore {

	public static String getString(Context context, String key, String defValue) {
		SharedPreferences prefs = getPreferences(context);
		return prefs.getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences.Editor prefs = getPreferences(context).edit();
		prefs.putString(key, value);
		// apply updates memory at once and writes to disk in the background, reporting no success
		// or failure.
		prefs.apply();
	}

	public static SharedPreferences getPreferences(Context context) {
		// Mode 0 is MODE_PRIVATE.
		return context.getApplicationContext().getSharedPreferences(Strings.resolve(""), 0);
	}

}
