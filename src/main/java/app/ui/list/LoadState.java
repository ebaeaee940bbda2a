/*
 * States that list code switches between; which transitions are allowed is decided by the code
 * using them.
 */
package app.ui.list;

/** States of a paged list's loading footer and of its load-more trigger. */
public enum LoadState {
    INITIAL, LOADING, LOADED, IDLE, PAUSED, END, ERROR, DONE, NETWORK_ERROR, NO_MORE
}
