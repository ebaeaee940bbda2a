/*
 * Builds device and app metadata: a locale string from LocaleHelper, plus a fixed set of JSON
 * entries from device ids, app version, model, locale, package name and time zone, written into a
 * caller-supplied JSONObject.
 */
package app.compat;

import lib.core.AppEnvironment;
import common.util.device.DeviceInfo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ai.app.CameraApp;

import app.device.LocaleHelper;
import app.util.Strings;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {

    static {
        Strings.decode("");
    }

    public static String getLocaleString() {
        Locale locale = LocaleHelper.getLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // The country is appended only when non-empty, so a language-only locale yields just the
        // language code.
        if (!TextUtils.isEmpty(country)) {
            return language + "" + country;
        }
        return language;
    }

    public static void fillDeviceInfo(JSONObject dest) throws JSONException {
        Context context = CameraApp.getGlobalContext();
        String packageId = context.getPackageName();
        // Each id getter runs twice, once to test for null and once for the value; a null id is
        // stored as an empty string instead of leaving the key out.
        dest.put(Strings.decode(""),
                DeviceInfo.getPrimaryId(context) != null ? DeviceInfo.getPrimaryId(context) : "");
        dest.put(Strings.decode(""), Strings.decode(""));
        dest.put(Strings.decode(""),
                DeviceInfo.getSecondaryId(context) != null ? DeviceInfo.getSecondaryId(context) : "");
        dest.put(Strings.decode(""), AppEnvironment.getVersionName());
        dest.put(Strings.decode(""), Strings.decode(""));
        dest.put(Strings.decode(""), Build.MODEL);
        dest.put(Strings.decode(""),
                getLocaleString() != null ? getLocaleString() : "");
        dest.put(Strings.decode(""), packageId);
        // getRawOffset gives the zone's standard offset from UTC in milliseconds, ignoring
        // daylight saving.
        dest.put(Strings.decode(""), TimeZone.getDefault().getRawOffset());
    }

}
