/*
 * Callback with hooks for the start, text messages and finish of some work.
 */
package app.auth.session;

public interface StatusListener {
    
    public void onStart();
    
    public void onMessage(String message);
    
    public void onFinish();
}
