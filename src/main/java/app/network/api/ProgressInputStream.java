/*
 * Passes every read and close straight to the wrapped stream and adds nothing.
 */
package app.network.api;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The reply stream of an upload, read as it is. */
public class ProgressInputStream extends FilterInputStream {

    public ProgressInputStream(InputStream in) {
        super(in);
    }
}
