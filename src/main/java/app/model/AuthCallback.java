/*
 * Three string getters; SourceInfo answers them from its page fields.
 */
package app.model;

/** What a create screen knows of the page it was opened from, for its analytics. */
public interface AuthCallback {
    String getToken();

    String getUserId();

    String getSessionId();
}
