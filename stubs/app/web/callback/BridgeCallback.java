// Stand-in for the maker's JS bridge callback (can't be had): where an app action hands its result.
package app.web.callback;

public interface BridgeCallback {
    void onResult(BridgeResult result);
}
