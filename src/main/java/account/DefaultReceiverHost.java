/*
 * A final subclass of ReceiverHost that adds no members of its own.
 */
package account;

import app.host.components.ReceiverHost;

public final class DefaultReceiverHost extends ReceiverHost {
}
