/*
 * Declares a single accessor through which an implementer supplies a Context.
 */
package ui.base.overlay;

import android.content.Context;

public interface ContextProvider {

    Context getContext2();

}
