/*
 * Looks up a system service and casts it to InputMethodManager. It then clears chosen fields of
 * that manager when they hold a View whose context is the given one. Fields are found by
 * reflection among the manager's own declared fields, by one of four names, ignoring case.
 */
package app.ui.input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.Strings;

import java.lang.reflect.Field;

public class InputMethodCleaner {
    static {
        Strings.decode("");
    }

    // Clears InputMethodManager fields that still hold a view of the given context.
    public static void clearViewReferences(final Context context) {
        InputMethodManager imm;
        Field[] declaredFields;
        Object value;
        String[] names;
        Field field;
        int j;
        Field candidate;
        Field[] fields;
        int fieldCount;
        int k;
        String name;
        if (context == null) {
            return;
        }
        imm = (InputMethodManager)context.getSystemService(Strings.decode(""));
        if (imm == null) {
            return;
        }
        names = (new String[] { Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("") });
        field = null;
        // getDeclaredFields lists only the concrete class's own fields, not inherited ones.
        declaredFields = imm.getClass().getDeclaredFields();
        j = 0;
        while (j < names.length) {
            name = names[j];
            try {
                fields = declaredFields;
                fieldCount = fields.length;
                k = 0;
                while (k < fieldCount) {
                    candidate = fields[k];
                    // The first field whose name matches ignoring case is taken; field is not
                    // reset between names, so an unmatched name re-checks the last match.
                    if (candidate.getName().toLowerCase().compareTo(name.toLowerCase()) == 0) {
                        field = candidate;
                        break;
                    }
                    ++k;
                }
                if (field != null) {
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    value = field.get(imm);
                    // Only a View tied to this exact context object is cleared; other values are
                    // left as they are.
                    if (value instanceof View && ((View)value).getContext() == context) {
                        field.set(imm, null);
                    }
                }
            }
            catch (Throwable ignored) {}
            ++j;
        }
    }
}
