// Stand-in for the maker's account SDK (can't be had): receives the activity results a sign-in waits for.
package core.sdk.user.account.auth;

import android.content.Intent;

public interface ActivityResultHandler {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
