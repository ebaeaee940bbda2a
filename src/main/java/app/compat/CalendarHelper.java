/*
 * Inserts a one-hour event into the device calendar through CalendarContract. queryCalendarId
 * picks the first calendar row, and addCalendarEvent fills the event from the page's title and
 * text. Both calls need the calendar permissions, and without them the provider throws
 * SecurityException.
 */
package app.compat;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.TimeZone;

/** Adds a page's reminder to the device's calendar. */
public final class CalendarHelper {
    public static final CalendarHelper INSTANCE = new CalendarHelper();

    /** The first calendar's id, or -1 when there is none. */
    public long queryCalendarId() {
        // No selection or sort order is given, so which calendar comes first is up to the
        // provider. Try-with-resources closes the cursor and skips a null one.
        try (Cursor cursor = app.common.AppContextHolder.getAppContext().getContentResolver().query(
                CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    /** Adds an event starting now, titled and described from the page's share data. */
    public void addCalendarEvent(Activity activity, String title, String text, String url, String imageUrl, String desc) {
        long calendarId = queryCalendarId();
        long start = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, title);
        // Three lines: text, desc, then url. A null argument appears as the word null.
        values.put(CalendarContract.Events.DESCRIPTION, text + "\n" + desc + "\n" + url);
        values.put(CalendarContract.Events.DTSTART, start);
        // One hour later, which is 60 × 60 × 1000 = 3,600,000 ms after the start.
        values.put(CalendarContract.Events.DTEND, start + 60 * 60 * 1000L);
        // The provider requires a time zone for any event that is not all-day.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
    }
}
