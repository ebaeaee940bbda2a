// Stand-in for the maker's account SDK (can't be had): the steps of a request, reported on the main thread.
package core.sdk.user.net.callback;

public interface RequestCallback<T> {

    void onStart();

    void onSuccess(T result);

    void onFailure(int code, String message);

    void onFinish();
}
