/*
 * On devices below API 24, applies a one-time reflective change to a class looked up by name,
 * choosing between two patches by device brand and only logging any reflection failure.
 */
package app.compat;

import android.os.Build;

import app.util.Strings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CompatPatcher {

    // Reflection-based workaround, applied only below API 24
    public static void applyCompatPatch() {
        if (android.os.Build.VERSION.SDK_INT >= 24) return;

        // On the matching brand, a no-arg method declared on the class's superclass is invoked on
        // the object held in the class's field; get(null) works only because that field is static.
        if (android.os.Build.BRAND.equalsIgnoreCase(Strings.decode(""))) {
            try {
                Class customClazz = Class.forName(Strings.decode(""));

                Method superMethod = customClazz.getSuperclass().getDeclaredMethod(Strings.decode(""));
                superMethod.setAccessible(true);

                Field instanceField = customClazz.getDeclaredField(Strings.decode(""));
                instanceField.setAccessible(true);

                superMethod.invoke(instanceField.get(null));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                Class customClazz = Class.forName(Strings.decode(""));

                Field staticField = customClazz.getDeclaredField(Strings.decode(""));
                staticField.setAccessible(true);
                // Field.set unboxes the Long into the static field; a field of an incompatible
                // type throws, which the catch below only logs.
                staticField.set(null, Long.MAX_VALUE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
