/*
 * Declares callbacks for attaching to and detaching from a ContextProvider, plus release.
 */
package ui.base.overlay;

public interface OverlayListener {

    void onAttach(ContextProvider provider);

    void onDetach(ContextProvider provider);

    void release();

}
