/*
 * Keeps one Styler in a static field shared by the whole process; setStyler replaces it and
 * ignores the context, and getStyler returns null until one is set.
 */
package app.auth.session;

import android.content.Context;
import android.widget.TextView;

public class StyleHolder {
    public static Styler styler;
    
    public StyleHolder() {
        super();
    }
    
    public static void setStyler(Context context, Styler styler) {
        StyleHolder.styler = styler;
    }
    
    public static Styler getStyler() {
        return styler;
    }
    
    public interface Styler {
        
        void applyTextStyle(Context context, TextView target);
        
        void applyColorRes(int colorRes);
    }
}
