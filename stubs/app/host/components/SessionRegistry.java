package app.host.components;

import android.app.Activity;

/**
 * Stand-in for the outside SDK's placeholder activity that the app declares for it; without the
 * SDK it is a plain activity.
 */
public class SessionRegistry extends Activity {
}
