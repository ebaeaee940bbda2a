/*
 * Exposes the two notch activity theme ids, the plain one and the _O one, to the list package.
 */
package app.ui.list;

import com.ai.app.R;

final class NotchStyles {

    static final int NotchActivityStyle = R.style.NotchActivityStyle;
    static final int NotchActivityStyle_O = R.style.NotchActivityStyle_O;
}
